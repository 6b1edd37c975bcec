package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the server to send an SMS code to the phone (G001007).
 */
public class PhoneValidTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public PhoneValidTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001007";
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return result.optString("ret_info");
	}

	/**
	 * The code is on its way; the form waits for the user to type it.
	 */
	@Override
	public final void onResult(Object result) {
		Toaster.show(context, R.string.user_sms_msg);
	}
}
