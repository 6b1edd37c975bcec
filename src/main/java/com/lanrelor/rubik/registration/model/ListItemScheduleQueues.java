package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A queue of a schedule: the time range it covers and its number.
 */
public class ListItemScheduleQueues implements Serializable {

	public String admitRange;
	public String queueNo;

	public ListItemScheduleQueues(JSONObject json) {
		admitRange = json.optString("admit_range");
		queueNo = json.optString("queue_no");
	}
}
