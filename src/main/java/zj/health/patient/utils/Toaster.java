/*
 * Shows a short toast in the given context, either from a string resource id or from a ready
 * string.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class Toaster {

	private Toaster() {
	}

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
