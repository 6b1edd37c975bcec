/*
 * Asks API G001009 for the user's registrations and parses the answer's list array into
 * UserRegisterDetailModel objects via ParseUtil.parseList. The same model comes back from the
 * single-registration detail and cancel tasks.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The user's registrations with their sequence numbers (G001009).
 */
public class ListSequenceNumTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public ListSequenceNumTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001009";
		// The session key is copied at construction, so this task sends whatever key was stored at
		// that moment.
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), UserRegisterDetailModel.class);
	}
}
