/*
 * Reads dept_code and dept_name from one JSON object. optString gives an empty string for a
 * missing key.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A department that takes registrations.
 */
public class ListItemRegisterDepartModel {

	public String deptCode;
	public String deptName;

	public ListItemRegisterDepartModel(JSONObject json) {
		deptCode = json.optString("dept_code");
		deptName = json.optString("dept_name");
	}
}
