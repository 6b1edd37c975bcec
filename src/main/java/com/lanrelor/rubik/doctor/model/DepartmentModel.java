package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

/**
 * A department of the hospital and its introduction.
 */
public class DepartmentModel {

	public String name;
	public String introduction;

	public DepartmentModel(JSONObject json) {
		name = json.optString("name");
		introduction = json.optString("introduction");
	}
}
