package com.yaming.httpclient.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.yaming.httpclient.RequestCallback;
import com.yaming.httpclient.RequestToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * One call to the hospital's server: the api code and its parameters go out as a JSON object to
 * AppConfig.serverUrl + "api/" + api, and a JSON object with ret_code and ret_info comes back. The
 * answer is parsed off the main thread and handed to the callback on it.
 */
public class AppHttpRequest {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	protected final Activity context;
	protected final RequestCallback callback;
	protected final JSONObject params = new JSONObject();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** The server's api code, such as "LB001". */
	public String api;
	/** Shows the message of a failed answer. */
	public RequestToast requestToast = new RequestToast();

	public AppHttpRequest(Activity context, RequestCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Sets a parameter; null is sent as JSON null.
	 */
	public AppHttpRequest add(String key, Object value) {
		try {
			params.put(key, value == null ? JSONObject.NULL : value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(key, e);
		}
		return this;
	}

	/**
	 * Sends the request with the parameters as they are now.
	 */
	public void request() {
		request(callback.getMode() == 1);
	}

	/**
	 * Sends the request, showing the loading while it runs only when asked.
	 */
	protected void request(boolean loading) {
		final JSONObject sent = copy(params);
		beforeSend(sent);
		final OnLoadingDialogListener listener = loading ? loadingListener() : null;
		if (listener != null) {
			listener.showLoading();
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				int code;
				String info;
				Object result = null;
				try {
					JSONObject answer = new JSONObject(send(sent));
					code = answer.optInt("ret_code", -1);
					info = answer.optString("ret_info");
					if (code == 0) {
						onAnswer(answer);
						result = callback.parse(answer);
					}
				} catch (IOException e) {
					code = -1;
					info = context.getString(R.string.io_exception_error);
				} catch (Exception e) {
					code = -1;
					info = context.getString(R.string.http_exception_error);
				}
				final int finalCode = code;
				final String finalInfo = info;
				final Object finalResult = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						deliver(finalCode, finalInfo, finalResult, listener);
					}
				});
			}
		});
	}

	/**
	 * Adds what every call of this kind sends besides the caller's parameters.
	 */
	protected void beforeSend(JSONObject sent) {
	}

	/**
	 * Sees a successful answer before it is parsed, off the main thread.
	 */
	protected void onAnswer(JSONObject answer) {
	}

	/**
	 * Posts the parameters and returns the answer's text.
	 */
	protected String send(JSONObject sent) throws IOException {
		HttpURLConnection connection = open();
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream out = connection.getOutputStream();
		out.write(sent.toString().getBytes(StandardCharsets.UTF_8));
		out.close();
		return read(connection);
	}

	protected final HttpURLConnection open() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverUrl + "api/" + api)
				.openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		return connection;
	}

	protected static String read(HttpURLConnection connection) throws IOException {
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	/**
	 * The task's target when it shows loading itself (a fragment), else the context when that does.
	 */
	private OnLoadingDialogListener loadingListener() {
		if (callback instanceof RequestCallBackAdapter
				&& ((RequestCallBackAdapter) callback).target instanceof OnLoadingDialogListener) {
			return (OnLoadingDialogListener) ((RequestCallBackAdapter) callback).target;
		}
		return context instanceof OnLoadingDialogListener ? (OnLoadingDialogListener) context : null;
	}

	private void deliver(int code, String info, Object result, OnLoadingDialogListener listener) {
		if (listener != null) {
			listener.hideLoading(null);
		}
		if (code == 0) {
			callback.onResult(result);
		} else {
			requestToast.show(context, info);
		}
		Message message = Message.obtain();
		message.what = code;
		message.obj = info;
		callback.onMessage(message);
		callback.onFinish();
	}

	private static JSONObject copy(JSONObject json) {
		try {
			return new JSONObject(json.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
