/*
 * Requests the departments of the hospital in AppConfig.hospitalId through api K001001. parse
 * turns the "list" array into DepartmentModel objects. This class has no onResult of its own.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor.model.DepartmentModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The hospital's departments with their introductions (K001001).
 */
public class DepartmentListTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public DepartmentListTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest(context, this);
		request.api = "K001001";
		// hospitalId is read when the task is built, so a later change affects only tasks built
		// after it.
		request.add("hospital_id", AppConfig.hospitalId);
	}

	@Override
	public final Object parse(JSONObject result) {
		return ParseUtil.parseList(null, result.optJSONArray("list"), DepartmentModel.class);
	}
}
