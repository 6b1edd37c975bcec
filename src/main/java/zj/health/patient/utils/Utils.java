package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reading the values that the app's theme sets.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * The text that the theme gives the attribute, such as the register_title.
	 */
	public static CharSequence resolveAttr(Context context, int attr) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		return value.coerceToString();
	}

	/**
	 * The resource that the theme gives the attribute, such as the string of hospital_name.
	 */
	public static int getAttrResId(Context context, int attr) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		return value.resourceId;
	}
}
