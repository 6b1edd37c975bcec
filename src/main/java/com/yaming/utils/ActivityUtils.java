package com.yaming.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starting screens.
 */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	/**
	 * Opens the screen, closing the screens that lie above it.
	 */
	public static void start(Activity activity, Class<?> screen) {
		activity.startActivity(new Intent(activity, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
