package uk.co.senab.bitmapcache;

import android.widget.ImageView;

/**
 * How an image view loads a picture: the size it is decoded to (0 keeps the picture's own) and
 * the resources it shows meanwhile.
 */
public class PicassoBitmapOptions {

	/** a: the name of the caller, part of the cache key so that its pictures are cached apart. */
	public String a;
	/** d: the resource shown while the picture loads; it wins over e. */
	public int d;
	/** e: the resource shown when there is no picture or it fails to load. */
	public int e;

	public final ImageView view;
	public int width;
	public int height;

	public PicassoBitmapOptions(ImageView view) {
		this.view = view;
	}

	/** a(int): the width in pixels that the picture is decoded to. */
	public PicassoBitmapOptions a(int width) {
		this.width = width;
		return this;
	}

	/** b(int): the height in pixels that the picture is decoded to. */
	public PicassoBitmapOptions b(int height) {
		this.height = height;
		return this;
	}

	/** a(String): the cache key of the url at this size. */
	public String a(String url) {
		return url + "#" + width + "x" + height + (a == null ? "" : "#" + a);
	}
}
