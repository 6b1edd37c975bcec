package uk.co.senab.bitmapcache.utils;

import android.content.Context;

import uk.co.senab.bitmapcache.BitmapLruCache;

/**
 * The app's one picture cache, in memory.
 */
public final class BitmapCacheUtils {

	private static BitmapLruCache cache;

	private BitmapCacheUtils() {
	}

	/** The app's cache, made on first use. */
	public static synchronized BitmapLruCache getCache(Context context) {
		if (cache == null) {
			cache = new BitmapLruCache.Builder(context.getApplicationContext()).setMemoryCacheEnabled(true)
					.setMemoryCacheMaxSizeUsingHeapSize().setDiskCacheEnabled(false).build();
		}
		return cache;
	}
}
