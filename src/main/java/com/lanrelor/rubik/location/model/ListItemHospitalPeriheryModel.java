package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

/**
 * A place near the hospital, with its position and its distance from the asked position.
 */
public class ListItemHospitalPeriheryModel {

	public String name;
	public String address;
	public String distance;
	public double longitude;
	public double latitude;

	public ListItemHospitalPeriheryModel(JSONObject json) {
		name = json.optString("name");
		address = json.optString("address");
		distance = json.optString("distance");
		longitude = json.optDouble("longitude");
		latitude = json.optDouble("latitude");
	}
}
