package uk.co.senab.bitmapcache;

/**
 * The image views' settings.
 */
public final class BitmapCacheConstants {

	/** Whether the image views log what they do. */
	public static final boolean DEBUG = false;

	private BitmapCacheConstants() {
	}
}
