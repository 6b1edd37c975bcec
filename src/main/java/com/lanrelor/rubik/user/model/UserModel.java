package com.lanrelor.rubik.user.model;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;

/**
 * The logged-in user's profile as the server gives it.
 */
public class UserModel {

	public String userId;
	public String realName;
	public String idCard;
	public String sex;
	public String phone;
	public String treateCard;
	public String address;

	public UserModel(JSONObject json) {
		userId = json.optString("id");
		realName = json.optString("real_name");
		idCard = json.optString("id_card");
		sex = json.optString("sex");
		phone = json.optString("phone");
		treateCard = json.optString("treate_card");
		address = json.optString("address");
	}

	/**
	 * Keeps the profile in AppConfig, where the other screens read it.
	 */
	public void save() {
		AppConfig.put("user_id", userId);
		AppConfig.put("real_name", realName);
		AppConfig.put("id_card", idCard);
		AppConfig.put("user_sex", sex);
		AppConfig.put("phone", phone);
		AppConfig.put("treate_card", treateCard);
		AppConfig.put("addresss", address);
	}
}
