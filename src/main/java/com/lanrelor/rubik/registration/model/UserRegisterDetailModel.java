/*
 * Copies one registration record out of a server JSON object into public strings, one optString
 * call per key, so any missing key becomes an empty string. CancelRegisterTask and
 * UserBookHistoryDetailTask build it from the answer's detail object.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A registration as the server keeps it; statusCode "Y" may still be cancelled, "0" may not.
 */
public class UserRegisterDetailModel {

	public String deptName;
	public String doctorName;
	public String lookTime;
	public String fee;
	public String seqCode;
	public String patientName;
	public String treateCard;
	public String idCard;
	public String phone;
	public String status;
	public String statusCode;

	/**
	 * json must not be null; a null object throws NullPointerException at the first optString
	 * call.
	 */
	public UserRegisterDetailModel(JSONObject json) {
		deptName = json.optString("dept_name");
		doctorName = json.optString("doctor_name");
		lookTime = json.optString("look_time");
		fee = json.optString("fee");
		seqCode = json.optString("seq_code");
		patientName = json.optString("patient_name");
		treateCard = json.optString("treate_card");
		idCard = json.optString("id_card");
		phone = json.optString("phone");
		status = json.optString("status");
		statusCode = json.optString("status_code");
	}
}
