/*
 * Holds one question list row read from JSON; the constructor has no null check, and a missing
 * "score" becomes NaN while a missing "id" becomes 0.
 */
package com.lanrelor.rubik.online.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OnlineQuestionListItemModel implements Serializable {
    public int questionId;
    public String patientName;
    public String question;
    public String createTime;
    public double score;

    public OnlineQuestionListItemModel(JSONObject object) {
        questionId = object.optInt("id");
        question = object.optString("question");
        patientName = object.optString("patient_name");
        createTime = object.optString("create_time");
        score = object.optDouble("score");
    }
}
