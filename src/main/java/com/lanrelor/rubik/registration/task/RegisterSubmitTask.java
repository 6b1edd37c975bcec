package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Submits a registration with its SMS code (G001008); the result is {sequence code, fee, queue number, where to go}.
 */
public class RegisterSubmitTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public RegisterSubmitTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001008";
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return new String[] { result.optString("seq_code"), result.optString("fee"), result.optString("queue_no"),
				result.optString("address") };
	}
}
