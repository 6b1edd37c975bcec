/*
 * Sends one request carrying the session key and, when a result comes back, closes
 * QuestionCommentActivity through its finishWithSuccess.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.QuestionCommentActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class QuestionScoreTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public QuestionScoreTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpRequest(context, this);
        request.add("S", AppContext.sessionKey);
        request.api = "HT002010";
    }

    @Override
    public final Object parse(JSONObject result) {
        // "ret_info" is returned but is not used by onResult.
        return result.optString("ret_info");
    }

    /**
     * Unlike QuestionFinishTask there is no instanceof check, so target must be a
     * QuestionCommentActivity, or a ClassCastException is thrown.
     */
    @Override
    public final void onResult(Object result) {
        ((QuestionCommentActivity) target).finishWithSuccess();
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
