/*
 * Holds one doctor entry read from JSON; it is used on its own in doctor lists and nested inside
 * OnlineDoctorDetailModel, and it is Serializable.
 */
package com.lanrelor.rubik.online.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OnlineDoctorListItemModel implements Serializable {
    public int doctorId;
    public int userId;
    public String name;
    public String photo;
    public String position;
    public String introduction;
    public double score;
    public String specialSkill;
    public String isFast;
    public String isGood;

    public OnlineDoctorListItemModel(JSONObject object) {
        // A null object leaves the ints at 0, the strings null and score at 0.0, whereas a present
        // object with no "score" gives NaN and with no string keys gives empty strings.
        if (object != null) {
            doctorId = object.optInt("id");
            userId = object.optInt("user_id");
            name = object.optString("name");
            photo = object.optString("photo");
            position = object.optString("position");
            introduction = object.optString("introduction");
            score = object.optDouble("score");
            specialSkill = object.optString("especial_skill");
            isFast = object.optString("is_fast");
            isGood = object.optString("is_good");
        }
    }
}
