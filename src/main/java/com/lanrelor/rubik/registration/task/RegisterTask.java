package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.Map;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Registers the user for a schedule (G001004).
 */
public class RegisterTask extends RequestCallBackAdapter {

	public AppHttpRequest httpRequest;

	public RegisterTask(Activity context, Object target) {
		super(context, target);
		httpRequest = new AppHttpRequest(context, this);
		httpRequest.api = "G001004";
		httpRequest.add("S", AppContext.sessionKey);
	}

	/**
	 * The registration's fields: the schedule id, the patient's name, phone, ID card and treat
	 * card, and the time slot (source).
	 */
	public final RegisterTask setParams(Map<String, String> params) {
		for (Map.Entry<String, String> param : params.entrySet()) {
			httpRequest.add(param.getKey(), param.getValue());
		}
		return this;
	}

	@Override
	public final Object parse(JSONObject result) {
		return new RegisterResult(result);
	}
}
