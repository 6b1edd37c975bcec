/*
 * Fetches one registration of the user from API G001005 and builds a UserRegisterDetailModel from
 * the answer's detail object. The registration's id is not set here; the caller adds it to
 * request.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * A registration of the user (G001005, by id).
 */
public class UserBookHistoryDetailTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public UserBookHistoryDetailTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001005";
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		// Reads the nested "detail" object, not the answer's top level, and the model needs it to
		// be present.
		return new UserRegisterDetailModel(result.optJSONObject("detail"));
	}
}
