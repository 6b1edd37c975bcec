/*
 * Maps an upload response to two counts, two paths and a list of ImageFileModel entries built from
 * the "list" array by ParseUtil.parseList.
 */
package com.lanrelor.rubik.online.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class ImageUploadResultModel {
    public int fileCount;
    public int fileFailed;
    public String path;
    public String realPath;
    public ArrayList<ImageFileModel> fileList;

    public ImageUploadResultModel() {

    }

    /**
     * With a null object every field keeps its default, so fileList stays null rather than empty.
     */
    public ImageUploadResultModel(JSONObject object) {
        if (object != null) {
            fileCount = object.optInt("file_count");
            fileFailed = object.optInt("file_failed");
            path = object.optString("path");
            realPath = object.optString("real_path");
            fileList = new ArrayList<ImageFileModel>();

            // The field takes whatever parseList returns, which replaces the list created just
            // above.
            fileList = ParseUtil.parseList(fileList,
                    object.optJSONArray("list"), ImageFileModel.class);

        }
    }
}
