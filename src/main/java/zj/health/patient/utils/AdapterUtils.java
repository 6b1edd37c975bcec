package zj.health.patient.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the list adapters.
 */
public final class AdapterUtils {

	private AdapterUtils() {
	}

	/**
	 * A file name for a url: the hex MD5 of the url, so that each url has its own file.
	 */
	public static String toFileName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
