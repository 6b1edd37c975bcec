package zj.health.patient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * An image button that writes its contentDescription over its image, so that a button whose art
 * is a plain placeholder still says what it does. The word is drawn with the button, so it shows
 * and hides with it.
 */
public class LabelImageButton extends ImageButton {

	private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

	static {
		PAINT.setColor(Color.WHITE);
		PAINT.setShadowLayer(2, 0, 0, Color.BLACK);
		PAINT.setTextAlign(Paint.Align.CENTER);
	}

	public LabelImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setContentDescription(CharSequence contentDescription) {
		super.setContentDescription(contentDescription);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawWord(this, canvas);
	}

	/**
	 * Writes the view's contentDescription in its middle, at 12sp or smaller when the word would
	 * not fit the view's width.
	 */
	static void drawWord(ImageView view, Canvas canvas) {
		CharSequence word = view.getContentDescription();
		if (word == null || word.length() == 0) {
			return;
		}
		PAINT.setTextSize(Math.min(12 * view.getResources().getDisplayMetrics().scaledDensity,
				view.getWidth() / (float) word.length()));
		canvas.drawText(word.toString(), view.getWidth() / 2f,
				(view.getHeight() - PAINT.ascent() - PAINT.descent()) / 2f, PAINT);
	}
}
