package zj.health.patient.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.resource.R;

/**
 * The app's confirm dialogs; the listener hears BUTTON_POSITIVE when the user agrees.
 */
public final class UIHelper {

	private UIHelper() {
	}

	/** Asks whether to cancel the registration. */
	public static Dialog createCancelDialog(Context context, DialogInterface.OnClickListener listener) {
		return confirm(context, R.string.register_cancel_confirm, listener);
	}

	/** Asks whether to leave the form; what was typed is lost. */
	public static Dialog createBackDialog(Context context, DialogInterface.OnClickListener listener) {
		return confirm(context, R.string.register_quit, listener);
	}

	private static Dialog confirm(Context context, int message, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.tip_ok, listener).setNegativeButton(R.string.tip_cancel, listener).create();
	}
}
