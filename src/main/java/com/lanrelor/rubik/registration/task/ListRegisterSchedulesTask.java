/*
 * Fetches a department's doctors from API G001002 and parses the answer's list array into
 * ListItemRegisterDoctorModel objects with ParseUtil.parseList. Nothing here adds the department,
 * so the caller has to add it to httpRequest before the request goes out.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * A department's doctors that take registrations (G001002, by dept_id).
 */
public class ListRegisterSchedulesTask extends RequestCallBackAdapter {

	/**
	 * Named httpRequest here, while the other list tasks of this package call the field request.
	 */
	public AppHttpRequest httpRequest;

	public ListRegisterSchedulesTask(Activity context, Object target) {
		super(context, target);
		httpRequest = new AppHttpRequest(context, this);
		httpRequest.api = "G001002";
		httpRequest.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), ListItemRegisterDoctorModel.class);
	}
}
