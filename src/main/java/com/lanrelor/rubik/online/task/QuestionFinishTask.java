/*
 * Sends one request carrying the session key and closes QuestionDetailActivity when a result
 * arrives.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class QuestionFinishTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public QuestionFinishTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpRequest(context, this);
        request.add("S", AppContext.sessionKey);
        request.api = "HT002009";
    }

    @Override
    public final Object parse(JSONObject result) {
        // The "R" string is returned, but onResult does not read it.
        return result.optString("R");
    }

    @Override
    public final void onResult(Object result) {
        // A target of any other type is left open; finish() is the standard Android call that ends
        // the activity.
        if (target instanceof QuestionDetailActivity)
            ((QuestionDetailActivity) target).finish();
    }

    @Override
    public final int getLoadingTextId() {
        return 0;
    }

    @Override
    public final int getErrorTextId() {
        return -1;
    }

}
