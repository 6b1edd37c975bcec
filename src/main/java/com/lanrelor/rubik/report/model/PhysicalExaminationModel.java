/*
 * Holds one examination report copied from a server JSON object; being Serializable lets it travel
 * as an intent extra and as saved state.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An examination report.
 */
public class PhysicalExaminationModel implements Serializable {

	public String code;
	public String name;
	public String date;
	public String result;
	public String conclusion;

	/**
	 * Missing keys become empty strings through optString.
	 */
	public PhysicalExaminationModel(JSONObject json) {
		code = json.optString("code");
		name = json.optString("name");
		date = json.optString("date");
		result = json.optString("result");
		conclusion = json.optString("conclusion");
	}
}
