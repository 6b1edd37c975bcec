package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View look-ups through ButterKnife.
 */
public final class BK {

	private BK() {
	}

	/**
	 * Binds the activity's views through its generated $$ViewInjector.
	 */
	public static void inject(Activity activity) {
		ButterKnife.inject(activity);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findById(Activity activity, int id) {
		return (T) activity.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findById(View view, int id) {
		return (T) view.findViewById(id);
	}
}
