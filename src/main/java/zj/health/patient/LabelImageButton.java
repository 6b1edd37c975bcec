package zj.health.patient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button that writes its contentDescription over its image, so that a button whose art
 * is a plain placeholder still says what it does. The word is drawn with the button, so it shows
 * and hides with it.
 */
public class LabelImageButton extends ImageButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(2, 0, 0, Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void setContentDescription(CharSequence contentDescription) {
		super.setContentDescription(contentDescription);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		CharSequence word = getContentDescription();
		if (word == null || word.length() == 0) {
			return;
		}
		// 12sp, smaller when the word would not fit the button's width.
		paint.setTextSize(Math.min(12 * getResources().getDisplayMetrics().scaledDensity,
				getWidth() / (float) word.length()));
		canvas.drawText(word.toString(), getWidth() / 2f,
				(getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
