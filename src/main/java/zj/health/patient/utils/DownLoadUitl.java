package zj.health.patient.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads voice files into the media directory.
 */
public final class DownLoadUitl {

	private DownLoadUitl() {
	}

	/**
	 * Saves the url's content as dir/toFileName(url).amr and returns that file. The file appears
	 * only once it is whole.
	 */
	public static File download(String url, File dir) throws IOException {
		dir.mkdirs();
		File file = new File(dir, AdapterUtils.toFileName(url) + ".amr");
		File part = new File(dir, file.getName() + ".part");
		InputStream in = new URL(url).openStream();
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		if (!part.renameTo(file)) {
			throw new IOException("cannot write " + file);
		}
		return file;
	}
}
