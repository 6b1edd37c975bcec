package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

/**
 * The hospital's details as the server gives them.
 */
public class HospitalDetail {

	public String name;
	public String level;
	public String address;
	public String phone;
	public String introduction;
	public double longitude;
	public double latitude;

	/**
	 * A null object leaves every field empty.
	 */
	public HospitalDetail(JSONObject json) {
		if (json != null) {
			name = json.optString("name");
			level = json.optString("level");
			address = json.optString("address");
			phone = json.optString("phone");
			introduction = json.optString("introduction");
			longitude = json.optDouble("longitude");
			latitude = json.optDouble("latitude");
		}
	}
}
