package uk.co.senab.bitmapcache.widget;

/**
 * Hears when a NetworkedCacheableImageView's picture changes.
 */
public interface NetworkedCacheableImageView$UpdateImageContentListener {

	void onUpdate();
}
