/*
 * Reads one record row from JSON into public fields, mapping "id" to recordId and the snake_case
 * keys to camelCase names.
 */
package com.lanrelor.rubik.online.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MyRecordModel implements Serializable {
    public int recordId;
    public String status;
    public String content;
    public String createTime;
    public String doctorName;
    public Double point;
    public String isRead;

    /**
     * The object must not be null, since it is read here without a check.
     */
    public MyRecordModel(JSONObject object) {
        recordId = object.optInt("id");
        createTime = object.optString("create_time");
        doctorName = object.optString("doctor_name");
        content = object.optString("content");
        status = object.optString("status");
        // optDouble yields NaN for a missing or non-numeric value, so point is autoboxed and is
        // never null after this constructor.
        point = object.optDouble("point");
        isRead = object.optString("is_read");
    }
}
