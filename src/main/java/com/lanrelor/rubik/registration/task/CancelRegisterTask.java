package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Cancels a registration of the user (G001006, by id); the answer is the registration as it now is.
 */
public class CancelRegisterTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public CancelRegisterTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001006";
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return new UserRegisterDetailModel(result.optJSONObject("detail"));
	}
}
