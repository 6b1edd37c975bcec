package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A time slot of a schedule: its number (source) and when it starts.
 */
public class DoctorScheduleTimePair implements Serializable {

	public String source;
	public String time;

	public DoctorScheduleTimePair(JSONObject json) {
		source = json.optString("source");
		time = json.optString("time");
	}
}
