/*
 * Holds an index and a path read from JSON; a null object leaves index at 0 and path null.
 */
package com.lanrelor.rubik.online.model;

import org.json.JSONObject;

public class ImageFileModel {
    public int index;
    public String path;

    public ImageFileModel() {

    }

    public ImageFileModel(JSONObject object) {
        if (object != null) {
            index = object.optInt("index");
            path = object.optString("path");
        }
    }
}
