/*
 * Represents one row of a question conversation and picks a viewType, inherited from TypeModel,
 * for each row. A row is either built from one consult JSON item by the constructor or synthesized
 * from the question object by parseQuestionList, which gives one text row followed by picture
 * rows. QuestionDetailTask puts the synthesized rows first and then appends the consult rows.
 */
package com.lanrelor.rubik.online.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.model.TypeModel;

/**
 * 类名称：OnlineQustionDetailModel<br>
 * 类描述：在线提问问题及提问回答的对象<br>
 */
public class OnlineQustionDetailModel extends TypeModel implements Serializable {

    public int consultId;
    public int parentId;
    public String isAsk;
    public long time;
    public String fileAddress;

    public String createTime;
    public String content;
    public String type;

    /**
     * viewType depends first on is_ask and then on type: for example, is_ask "1" with type "05"
     * gives 8, and is_ask "2" with any type other than "00" or "01" gives 6. Any other is_ask,
     * including a missing one read as "", leaves viewType unchanged.
     */
    public OnlineQustionDetailModel(JSONObject result) {
        consultId = result.optInt("id");
        parentId = result.optInt("fid");
        createTime = result.optString("create_time");
        isAsk = result.optString("is_ask");
        fileAddress = result.optString("file_address");
        content = result.optString("content");
        time = result.optLong("time");
        type = result.optString("type");
        // fileUrl is not declared here, so it comes from TypeModel; it gets the same string as
        // fileAddress.
        fileUrl = fileAddress;

        if ("2".equals(isAsk)) {
            if ("00".equals(type)) {
                viewType = 0;
            } else if ("01".equals(type)) {
                viewType = 1;
            } else {
                viewType = 6;
            }
        } else if ("1".equals(isAsk)) {
            if ("00".equals(type)) {
                viewType = 2;
            } else if ("01".equals(type)) {
                viewType = 3;
            } else if ("05".equals(type)) {
                viewType = 8;
            } else {
                viewType = 7;
            }
        }
    }

    public OnlineQustionDetailModel() {

    }

    /**
     * Returns null only for a null object. Otherwise the list starts with the question text row,
     * with type "00" and viewType 0, matching the constructor's mapping for is_ask "2", and then
     * adds one picture row per key present.
     */
    public static ArrayList<OnlineQustionDetailModel> parseQuestionList(JSONObject object) {
        if (object == null) return null;

        ArrayList<OnlineQustionDetailModel> list = new ArrayList<>();

        OnlineQustionDetailModel questionModel = new OnlineQustionDetailModel();
        questionModel.content = object.optString("question");
        questionModel.createTime = object.optString("create_time");

        questionModel.type = "00";
        questionModel.viewType = 0;

        list.add(questionModel);

        // has() tests only whether the key is present, so a key with an empty value still adds a
        // row; an object with only "pic1" and "pic3" yields three rows in the order text, pic1,
        // pic3.
        if (object.has("pic1")) {
            OnlineQustionDetailModel model = new OnlineQustionDetailModel();

            model.fileAddress = object.optString("pic1");
            model.createTime = object.optString("create_time");
            model.type = "01";
            model.viewType = 1;

            list.add(model);
        }

        if (object.has("pic2")) {
            OnlineQustionDetailModel model = new OnlineQustionDetailModel();

            model.fileAddress = object.optString("pic2");
            model.createTime = object.optString("create_time");
            model.type = "01";
            model.viewType = 1;

            list.add(model);
        }

        if (object.has("pic3")) {
            OnlineQustionDetailModel model = new OnlineQustionDetailModel();

            model.fileAddress = object.optString("pic3");
            model.createTime = object.optString("create_time");
            model.type = "01";
            model.viewType = 1;
            list.add(model);
        }
        return list;
    }
}
