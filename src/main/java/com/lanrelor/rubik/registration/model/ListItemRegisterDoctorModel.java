package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A doctor of a department, with how many registrations are left.
 */
public class ListItemRegisterDoctorModel {

	public String doctorId;
	public String doctorName;
	public String doctorPosition;
	public int remain;

	public ListItemRegisterDoctorModel(JSONObject json) {
		doctorId = json.optString("doct_id");
		doctorName = json.optString("doct_name");
		doctorPosition = json.optString("doct_position");
		remain = json.optInt("remain");
	}
}
