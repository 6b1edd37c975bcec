/*
 * Packs a file address and its type into a JSONObject under the keys "file_address" and "type".
 */
package com.lanrelor.rubik.online.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadFileModel {

    public String fileAddress;
    public String type;

    public UpLoadFileModel(String fileAddress, String type) {
        this.fileAddress = fileAddress;
        this.type = type;
    }

    /**
     * A JSONException is printed and the object is still returned, possibly short of keys; a null
     * field leaves its key out, since put with a null value removes the mapping.
     */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("file_address", fileAddress);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
