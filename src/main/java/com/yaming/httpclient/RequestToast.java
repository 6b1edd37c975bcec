package com.yaming.httpclient;

import android.app.Activity;
import android.text.TextUtils;

import zj.health.patient.utils.Toaster;

/**
 * Shows a failed request's message to the user. A request may be given its own.
 */
public class RequestToast {

	public void show(Activity context, String... msg) {
		if (context != null && msg.length > 0 && !TextUtils.isEmpty(msg[0])) {
			Toaster.show(context, msg[0]);
		}
	}
}
