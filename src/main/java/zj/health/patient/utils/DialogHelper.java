package zj.health.patient.utils;

import android.app.Dialog;
import android.content.Context;

import com.lanrelor.resource.R;

/**
 * The app's dialogs.
 */
public final class DialogHelper {

	private DialogHelper() {
	}

	/**
	 * The dialog shown while a request runs.
	 */
	public static Dialog createLoadingDialog(Context context) {
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setContentView(R.layout.dialog_loading);
		dialog.setCancelable(false);
		return dialog;
	}
}
