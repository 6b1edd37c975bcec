/*
 * Gives activities a loading dialog that is built in onCreate and switched on and off through
 * showLoading and hideLoading, both of which do nothing until onCreate has set the dialog.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

/**
 * 支持异步处理载入窗口的Activity
 */
public abstract class BaseLoadingActivity extends BaseActivity implements OnLoadingDialogListener {
	protected Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = DialogHelper.createLoadingDialog(this);
	}

	@Override
	public final void showLoading() {
		// A dialog already on screen is dismissed first and then shown again, so repeated calls
		// leave a single visible dialog.
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
			dialog.show();
		}
	}

	@Override
	public final void hideLoading(Message msg) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
