package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One measured item of an assay report, with its unit and normal range; flag marks a result above
 * ("↑") or below ("↓") the range.
 */
public class AssayItemModel implements Serializable {

	public String name;
	public String result;
	public String unit;
	public String range;
	public String flag;

	public AssayItemModel(JSONObject json) {
		name = json.optString("name");
		result = json.optString("result");
		unit = json.optString("unit");
		range = json.optString("range");
		flag = json.optString("flag");
	}
}
