/*
 * Holds a question text, up to three picture addresses taken from "pic1" to "pic3", and a creation
 * time.
 */
package com.lanrelor.rubik.online.model;

import org.json.JSONObject;

public class OnlineQuestionModel {
    public int questionId;
    public String question;
    public String firstPic;
    public String secondPic;
    public String thirdPic;
    public String createTime;

    /**
     * A missing picture key gives an empty string here, so absent and blank pictures look the
     * same; the no-arg constructor leaves every field at its default.
     */
    public OnlineQuestionModel(JSONObject object) {
        questionId = object.optInt("id");
        question = object.optString("question");
        firstPic = object.optString("pic1");
        secondPic = object.optString("pic2");
        thirdPic = object.optString("pic3");
        createTime = object.optString("create_time");
    }

    public OnlineQuestionModel() {

    }

}
