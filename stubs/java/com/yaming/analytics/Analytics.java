/*
 * Stand-in (stubs/): the maker's analytics service, which can't be had here. Screens report
 * themselves to it; this stand-in records nothing.
 */
package com.yaming.analytics;

import android.content.Context;

public final class Analytics {

	private Analytics() {
	}

	public static void track(Context context, Object screen) {
	}
}
