/*
 * Fetches one picture off the UI thread. doInBackground reads the url's bytes into memory, decode
 * shrinks them toward the options' width and height, and the bitmap is stored in the shared cache
 * under the options' key. onPostExecute then shows the cached drawable, if the view still exists
 * and the task was not cancelled.
 */
package uk.co.senab.bitmapcache.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;

/**
 * Downloads a picture, decodes it to the options' size, puts it in the cache and shows it; a
 * failed download shows the options' placeholder.
 */
class NetworkedCacheableImageView$ImageUrlAsyncTask extends AsyncTask<String, Void, CacheableBitmapDrawable> {

	/**
	 * Weak, so a pending download does not keep a closed screen's view alive; the result is
	 * dropped once the view is gone.
	 */
	private final WeakReference<NetworkedCacheableImageView> viewRef;
	private final BitmapLruCache cache;
	private final PicassoBitmapOptions options;

	NetworkedCacheableImageView$ImageUrlAsyncTask(NetworkedCacheableImageView view, BitmapLruCache cache,
			PicassoBitmapOptions options) {
		this.viewRef = new WeakReference<NetworkedCacheableImageView>(view);
		this.cache = cache;
		this.options = options;
	}

	@Override
	protected CacheableBitmapDrawable doInBackground(String... params) {
		String url = params[0];
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			Bitmap bitmap = decode(out.toByteArray(), options.width, options.height);
			// Null when BitmapFactory cannot read the bytes as a picture, which ends in the
			// placeholder, as a failed download does.
			return bitmap == null ? null : cache.put(options.cacheKey(url), bitmap);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Decodes at the largest power-of-two reduction that keeps the picture at least the asked
	 * size.
	 */
	static Bitmap decode(byte[] data, int width, int height) {
		BitmapFactory.Options decode = new BitmapFactory.Options();
		// Without both sizes, the bytes decode at full size.
		if (width > 0 && height > 0) {
			decode.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, decode);
			int sample = 1;
			// For example, a 1000x800 picture asked at 200x150 doubles sample to 2 (500x400) and
			// then 4 (250x200), and stops because 125 is below 200, so it decodes at 250x200.
			while (decode.outWidth / (sample * 2) >= width && decode.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			decode.inJustDecodeBounds = false;
			decode.inSampleSize = sample;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
	}

	@Override
	protected void onPostExecute(CacheableBitmapDrawable result) {
		NetworkedCacheableImageView view = viewRef.get();
		if (view == null || isCancelled()) {
			return;
		}
		if (result != null) {
			view.setImageDrawable(result);
		} else {
			NetworkedCacheableImageView.applyPlaceholder(view, options);
		}
	}
}
