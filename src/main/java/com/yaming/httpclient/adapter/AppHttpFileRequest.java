/*
 * Sends an api call as a multipart/form-data POST. The JSON parameters go as one part and each
 * added file follows as its own part. The answer is read and parsed as for any AppHttpRequest.
 * Files are gathered with addFile before request() is called; send then runs on the request's
 * background thread.
 */
package com.yaming.httpclient.adapter;

import android.app.Activity;

import com.yaming.httpclient.RequestCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A request that uploads files: the parameters go as the multipart field "params", each file as
 * a part named "file".
 */
public class AppHttpFileRequest extends AppHttpRequest {

	/**
	 * Every part opens with "--" plus this boundary, and the body closes with it followed by "--",
	 * so this text must not occur inside any file's bytes.
	 */
	private static final String BOUNDARY = "----AppHttpFileRequestBoundary";

	/**
	 * send reads this list on the background thread, so all files should be added before request()
	 * is called.
	 */
	private final List<File> files = new ArrayList<File>();

	public AppHttpFileRequest(Activity context, RequestCallback callback) {
		super(context, callback);
	}

	public AppHttpFileRequest addFile(File file) {
		files.add(file);
		return this;
	}

	@Override
	protected String send(JSONObject sent) throws IOException {
		HttpURLConnection connection = open();
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = connection.getOutputStream();
		// The JSON written here is the copy of the parameters that the base request made,
		// including what beforeSend added.
		write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"params\"\r\n"
				+ "Content-Type: application/json; charset=utf-8\r\n\r\n" + sent + "\r\n");
		for (File file : files) {
			write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the file, which ends the loop; each pass writes only
			// the n bytes actually read.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			write(out, "\r\n");
		}
		write(out, "--" + BOUNDARY + "--\r\n");
		out.close();
		// read throws for any status other than 200, which the base request reports to the
		// callback as code -1.
		return read(connection);
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}
}
