package zj.health.patient.activitys.base;

import android.app.Activity;

/**
 * The app's plain screen. A request's result reaches handleMessage and, from there, onLoadFinish.
 */
public abstract class BaseActivity extends Activity {

	public void handleMessage(Object result) {
		onLoadFinish(result);
	}

	/**
	 * Shows a request's result.
	 */
	public void onLoadFinish(Object result) {
	}
}
