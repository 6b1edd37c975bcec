package zj.health.patient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * A photo slot that writes its contentDescription over its art (the add icon, set from a
 * resource), and not over a chosen photo.
 */
public class LabelPhotoView extends NetworkedCacheableImageView {

	private boolean art = true;

	public LabelPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageResource(int resId) {
		art = true;
		super.setImageResource(resId);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		art = false;
		super.setImageBitmap(bitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (art) {
			LabelImageButton.drawWord(this, canvas);
		}
	}
}
