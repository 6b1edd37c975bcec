/*
 * Requests the departments list from API G001001 and turns the answer's list array into
 * ListItemRegisterDepartModel objects through ParseUtil.parseList. Callers reach the outgoing
 * parameters through the public request field.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The departments that take registrations (G001001).
 */
public class ListRegisterDepartsTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public ListRegisterDepartsTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001001";
		// The session key is read once, here, so a key stored later is not sent by this task.
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), ListItemRegisterDepartModel.class);
	}
}
