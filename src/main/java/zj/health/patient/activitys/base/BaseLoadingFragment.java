/*
 * Gives support-library fragments the same loading dialog, built in onCreate from the host
 * activity and toggled by showLoading and hideLoading, with handleMessage as an empty hook that
 * subclasses may override.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

/**
 * 支持异步处理载入窗口的Fragment
 */
public class BaseLoadingFragment extends Fragment implements OnLoadingDialogListener {
	protected Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = DialogHelper.createLoadingDialog(getActivity());
	}

	/**
	 * 子类可以重写该方法来响应完成的消息
	 */
	@Override
	public void handleMessage(Object msg) {

	};

	@Override
	public final void showLoading() {
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
			dialog.show();
		}
	}

	@Override
	public final void hideLoading(Message msg) {
		// The Message argument is ignored here; the only effect is dismissing the dialog.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
