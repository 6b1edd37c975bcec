package zj.health.patient;

import android.os.Message;

/**
 * A screen that shows a loading state while its requests run and takes their results.
 */
public interface OnLoadingDialogListener {

	void showLoading();

	void hideLoading(Message msg);

	/**
	 * A request's result.
	 */
	void handleMessage(Object msg);
}
