/*
 * Holds a faculty id and name read from JSON; the object must not be null, because the constructor
 * reads it directly.
 */
package com.lanrelor.rubik.online.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OnlineFacultyListItemModel implements Serializable {
    public String name;
    public long facultyId;

    public OnlineFacultyListItemModel(JSONObject object) {
        this.facultyId = object.optLong("id");
        this.name = object.optString("name");
    }
}
