package zj.health.patient;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;

/**
 * The title bar of a screen's layout (layout_header): a back button that closes the screen, the
 * title, and a right button that stays hidden until it gets an icon.
 */
public class HeaderView {

	private final TextView title;
	private final ImageButton back;
	private final ImageButton right;

	public HeaderView(final Activity activity) {
		title = (TextView) activity.findViewById(R.id.header_title);
		back = (ImageButton) activity.findViewById(R.id.header_left_small);
		right = (ImageButton) activity.findViewById(R.id.header_right_small);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * Puts the header in its first state: the back button shown, no right button.
	 */
	public HeaderView init() {
		back.setVisibility(View.VISIBLE);
		right.setVisibility(View.INVISIBLE);
		return this;
	}

	public HeaderView setTitle(int resId) {
		title.setText(resId);
		return this;
	}

	public HeaderView setTitle(CharSequence text) {
		title.setText(text);
		return this;
	}

	public HeaderView showBackButton() {
		back.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * The back button goes to the home screen, closing the screens above it.
	 */
	public HeaderView showBackToHome() {
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent home = new Intent(v.getContext(), AppContext.getInstance().getHomeClass());
				v.getContext().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		});
		return this;
	}

	public HeaderView hideBackButton() {
		back.setVisibility(View.INVISIBLE);
		return this;
	}

	public HeaderView setRightIcon(int resId) {
		right.setImageResource(resId);
		right.setVisibility(View.VISIBLE);
		return this;
	}
}
