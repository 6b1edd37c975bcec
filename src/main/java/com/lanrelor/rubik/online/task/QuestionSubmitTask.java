/*
 * Builds and sends the question-submission request. The constructor fixes the endpoint code and
 * session key, setQuestionParams adds the doctor id, the question text and an image list, and the
 * caller then starts httpRequest itself. The response's ret_info string becomes the parsed data,
 * and onResult navigates without reading it.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.MyRecordsPagerActivity;
import com.lanrelor.rubik.online.activity.QuestionSubmitActivity;
import com.lanrelor.rubik.online.model.UpLoadFileModel;
import com.yaming.httpclient.RequestToast;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Sends a question with image references. On success it leaves the submit screen for the records
 * list. The target must be a QuestionSubmitActivity, because both the toast hook and onResult
 * cast it to that type.
 */
public class QuestionSubmitTask extends RequestCallBackAdapter {

    public AppHttpRequest httpRequest;

    public QuestionSubmitTask(Activity context, Object bindView) {
        super(context, bindView);
        httpRequest = new AppHttpRequest(context, this);
        httpRequest.api = "HT002006";
        httpRequest.add("S", AppContext.sessionKey);
        // The request's toast hook is replaced: the msg strings are never displayed, and showQuit
        // is run on the activity's UI thread instead.
        httpRequest.requestToast = new RequestToast() {
            @Override
            public void show(Activity context2, String... msg) {
                final QuestionSubmitActivity activity = (QuestionSubmitActivity) target;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showQuit();
                    }
                });

            }
        };
    }

    @Override
    public final int getLoadingTextId() {
        return 0;
    }

    @Override
    public final int getErrorTextId() {
        return -1;
    }

    @Override
    public final Object parse(JSONObject jo) {
        return jo.optString("ret_info");
    }

    @Override
    public final void onResult(Object data) {
        final QuestionSubmitActivity activity = (QuestionSubmitActivity) target;
        activity.startActivity(new Intent(activity, MyRecordsPagerActivity.class));
        activity.finish();
    }

    public final QuestionSubmitTask setQuestionParams(int peopleId, String content, List<String> imgPaths) {
        // Each call adds to the same request, so calling this twice adds the fields twice.
        httpRequest.add("doctor_id", peopleId);
        httpRequest.add("question", content);
        // A null list is treated as empty, so "list" is still sent, as an empty JSON array.
        if (imgPaths == null) {
            imgPaths = new ArrayList<String>();
        }
        JSONArray ja = new JSONArray();
        // Each path becomes one UpLoadFileModel JSON object, kept in list order.
        for (String imgPath : imgPaths) {
            UpLoadFileModel model = new UpLoadFileModel(imgPath, "01");
            ja.put(model.toJson());
        }
        httpRequest.add("list", ja);

        // Returning this lets the caller chain straight into httpRequest.request().
        return this;
    }

}
