package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The registration that the server made.
 */
public class RegisterResult {

	public int id;

	public RegisterResult(JSONObject json) {
		id = json.optInt("id");
	}
}
