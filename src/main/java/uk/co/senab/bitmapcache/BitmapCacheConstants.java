package uk.co.senab.bitmapcache;

/**
 * The image views' settings.
 */
public final class BitmapCacheConstants {

	/** a: whether the image views log what they do. */
	public static final boolean a = false;

	private BitmapCacheConstants() {
	}
}
