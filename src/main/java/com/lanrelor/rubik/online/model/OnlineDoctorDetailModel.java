/*
 * Combines one OnlineDoctorListItemModel, built from the nested "doctor" object, with the
 * OnlineCommentModel list parsed from the "comments" array.
 */
package com.lanrelor.rubik.online.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class OnlineDoctorDetailModel {
    public OnlineDoctorListItemModel doctor;
    public ArrayList<OnlineCommentModel> comments;

    public OnlineDoctorDetailModel() {

    }

    public OnlineDoctorDetailModel(JSONObject object) {
        if (object != null) {
            // doctor is created even when "doctor" is absent: optJSONObject then yields null, and
            // the item constructor keeps all its defaults.
            doctor = new OnlineDoctorListItemModel(object.optJSONObject("doctor"));

            comments = new ArrayList<OnlineCommentModel>();

            comments = ParseUtil.parseList(comments,
                    object.optJSONArray("comments"), OnlineCommentModel.class);
        }
    }
}
