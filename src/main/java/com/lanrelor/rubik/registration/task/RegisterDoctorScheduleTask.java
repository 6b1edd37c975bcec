/*
 * Requests one doctor's schedules from API G001003 and parses the answer's list array into
 * ListItemRegisterDoctorSchedule objects with ParseUtil.parseList. Nothing here sets the doctor,
 * so the caller adds it to the public request.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * A doctor's schedules (G001003, by doct_id).
 */
public class RegisterDoctorScheduleTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public RegisterDoctorScheduleTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "G001003";
		// Only the session key is added here; every other parameter comes from the caller.
		request.add("S", AppContext.sessionKey);
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), ListItemRegisterDoctorSchedule.class);
	}
}
