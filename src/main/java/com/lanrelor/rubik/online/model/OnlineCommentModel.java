/*
 * Holds one comment read from JSON, keeping every field as a String, including id and score.
 */
package com.lanrelor.rubik.online.model;

import org.json.JSONObject;

public class OnlineCommentModel {
    public String commentId;
    public String userName;
    public String content;
    public String date;
    public String score;
    public String question;

    public OnlineCommentModel() {

    }

    /**
     * A missing key becomes an empty string through optString, while a null object leaves every
     * field null.
     */
    public OnlineCommentModel(JSONObject object) {
        if (object != null) {
            commentId = object.optString("id");
            userName = object.optString("user_name");
            content = object.optString("content");
            date = object.optString("date");
            score = object.optString("score");
            question = object.optString("question");
        }
    }
}
