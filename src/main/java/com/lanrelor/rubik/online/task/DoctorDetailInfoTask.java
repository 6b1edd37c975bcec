/*
 * Fetches one doctor's details and fills DoctorDetailInfoFragment with them. The request calls
 * back into this task, parse turns the JSON into an OnlineDoctorDetailModel, and onResult writes
 * the name, position, introduction, rating, a comment list and a photo into the fragment's views.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;
import android.view.View;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.adapter.ListItemCommentAdapter;
import com.lanrelor.rubik.online.fragment.DoctorDetailInfoFragment;
import com.lanrelor.rubik.online.model.OnlineDoctorDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.patient.RequestCallBackAdapter;

public class DoctorDetailInfoTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public DoctorDetailInfoTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpRequest(context, this);
        request.api = "HT002003";
    }

    @Override
    public final Object parse(JSONObject result) {
        return new OnlineDoctorDetailModel(result);
    }

    @Override
    public final void onResult(Object result) {
        OnlineDoctorDetailModel model = (OnlineDoctorDetailModel) result;
        DoctorDetailInfoFragment callback = (DoctorDetailInfoFragment) target;
        // getActivity returns null once the fragment is detached, so a late response is dropped
        // instead of touching its views.
        if (callback.getActivity() != null) {
            callback.contentLayout.setVisibility(View.VISIBLE);
            callback.progressBar.setVisibility(View.GONE);
            // When model is null the progress bar is still hidden and the content shown, but the
            // content is left unfilled.
            if (model != null) {
                callback.doctorName.setText(model.doctor.name);
                callback.position.setText(model.doctor.position);
                callback.introduction.setText(model.doctor.introduction);
                // RatingBar takes a float, so the double score is narrowed; a missing "doctor"
                // object leaves the score at 0.0.
                callback.ratingBar.setRating((float) model.doctor.score);
                ListItemCommentAdapter adapter = new ListItemCommentAdapter(callback.getActivity(), model.comments);
                callback.listView.setAdapter(adapter);

                PicassoBitmapOptions options = new PicassoBitmapOptions(callback.photo).width(80).height(70);
                options.placeholderResId = R.drawable.common_doctor_logo;
                callback.photo.loadImage(model.doctor.photo, options);
            }
        }
    }

}
