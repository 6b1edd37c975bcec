package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One antibiotic tested against a culture, with its result and the sensitivity found.
 */
public class AssayMircoItemModel implements Serializable {

	public String name;
	public String result;
	public String sensitivity;

	public AssayMircoItemModel(JSONObject json) {
		name = json.optString("name");
		result = json.optString("result");
		sensitivity = json.optString("sensitivity");
	}
}
