package uk.co.senab.bitmapcache;

import android.widget.ImageView;

/**
 * How an image view loads a picture: the size it is decoded to (0 keeps the picture's own) and
 * the resources it shows meanwhile.
 */
public class PicassoBitmapOptions {

	/** The name of the caller, part of the cache key so that its pictures are cached apart. */
	public String tag;
	/** The resource shown when there is no picture or it fails to load; wins over placeholderResId. */
	public int errorResId;
	/** The resource shown while the picture loads, and in place of a missing picture. */
	public int placeholderResId;

	public final ImageView view;
	public int width;
	public int height;

	public PicassoBitmapOptions(ImageView view) {
		this.view = view;
	}

	/** The width in pixels that the picture is decoded to. */
	public PicassoBitmapOptions width(int width) {
		this.width = width;
		return this;
	}

	/** The height in pixels that the picture is decoded to. */
	public PicassoBitmapOptions height(int height) {
		this.height = height;
		return this;
	}

	/** The cache key of the url at this size. */
	public String cacheKey(String url) {
		return url + "#" + width + "x" + height + (tag == null ? "" : "#" + tag);
	}
}
