/*
 * An ImageView that shows a bitmap from the app's in-memory LRU cache, or shows a placeholder and
 * starts a background download when the bitmap is not cached. loadImage is the entry point. It
 * cancels the view's previous task, builds the cache key from the URL and the options, and either
 * sets the cached drawable or starts a new task with the shared cache. Keys may also be recorded
 * in a caller-owned list given through setKey. Both image setters pass through
 * notifyContentChanged, which only logs, and only when debug is on and a listener is present.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.bitmapcache.BitmapCacheConstants;
import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.utils.AsyncTaskCompat;
import uk.co.senab.bitmapcache.utils.BitmapCacheUtils;

public class NetworkedCacheableImageView extends CacheableImageView {

	static boolean debug = BitmapCacheConstants.DEBUG;

	private final BitmapLruCache cache;

	private NetworkedCacheableImageView$ImageUrlAsyncTask mCurrentTask;

	/**
	 * Caller-owned list set by setKey; loadImage appends each key it uses, once. While it is null,
	 * no keys are recorded.
	 */
	private ArrayList mCurrentKey;

	public void setKey(ArrayList k) {
		mCurrentKey = k;
	}

	public NetworkedCacheableImageView(Context context) {
		this(context, null);
	}

	public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetworkedCacheableImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		// 获取app的内存缓存实例
		cache = BitmapCacheUtils.getCache(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (contentListener != null) {
			if (debug) {
				Log.d("NetworkedCacheableImageView",
						"onDetachedFromWindow#updateImageContentListener");
			}
		}
	}

	/**
	 * errorResId wins over placeholderResId. If both are zero, or the options are null, the current
	 * image stays.
	 */
	static void applyPlaceholder(ImageView v,
			PicassoBitmapOptions mPicassoBitmapOptions) {
		try {
			if (mPicassoBitmapOptions != null) {
				if (mPicassoBitmapOptions.errorResId != 0)
					v.setImageResource(mPicassoBitmapOptions.errorResId);
				else if (mPicassoBitmapOptions.placeholderResId != 0)
					v.setImageResource(mPicassoBitmapOptions.placeholderResId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取图片
	public final boolean loadImage(final String url,
			final PicassoBitmapOptions options) {

		boolean loadtype = false;

		// Only one task is tracked per view, so the previous one is cancelled, with interruption,
		// before any new request, including one with an empty URL.
		if (mCurrentTask != null)
			mCurrentTask.cancel(true);

		// A null or empty URL starts no task and returns false. The error image is shown if set,
		// otherwise the placeholder is shown.
		if (TextUtils.isEmpty(url)) {

			applyPlaceholder(this, options);
		} else {

			// 构建缓存的key
			final String key = (options == null) ? url
					: options.cacheKey(url);

			// The contains check keeps duplicates out, so loading the same URL twice adds its key
			// only once.
			if (mCurrentKey != null && !mCurrentKey.contains(key)) {
				mCurrentKey.add(key);
			}

			// On a cache hit nothing is downloaded, and loadImage returns true.
			final CacheableBitmapDrawable wrapper = cache.get(key);
			if (wrapper != null) {
				// 缓存中找到了图片 ，直接显示
				setImageDrawable(wrapper);
				loadtype = true;
			} else {
				// 缓存中没有找到图片，显示默认图片，并且开始异步加载
				PicassoBitmapOptions mPicassoBitmapOptions = options;
				// With no options, defaults are built from this view, because the task needs an
				// options object.
				if (mPicassoBitmapOptions == null) {
					mPicassoBitmapOptions = new PicassoBitmapOptions(
							this);
				}

				// On a miss only placeholderResId is used, not errorResId. A zero id leaves
				// whatever image is already shown.
				if (mPicassoBitmapOptions.placeholderResId != 0) {
					try {
						this.setImageResource(mPicassoBitmapOptions.placeholderResId);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mCurrentTask = new NetworkedCacheableImageView$ImageUrlAsyncTask(
						this, cache, mPicassoBitmapOptions);
				try {
					// If the executor refuses the task, the exception is ignored and the
					// placeholder stays in place.
					AsyncTaskCompat.executeParallel(mCurrentTask, new String[] { url });
				} catch (RejectedExecutionException e) {
				}

			}
		}
		// True only for a cache hit. False for an empty URL or a started download.
		return loadtype;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		notifyContentChanged();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		notifyContentChanged();
	}

	/**
	 * Shared by both setters, so every image change made through them reaches this check.
	 */
	private void notifyContentChanged() {
		if (contentListener != null) {
			if (debug) {
				Log.d("NetworkedCacheableImageView",
						"update#updateImageContentListener");
			}
		}
	}

	private NetworkedCacheableImageView$UpdateImageContentListener contentListener;
}
