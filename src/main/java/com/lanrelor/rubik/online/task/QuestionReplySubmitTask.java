/*
 * Submits through a file request that carries the session key, then shows a confirmation toast and
 * reloads the question detail.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.yaming.httpclient.adapter.AppHttpFileRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

public class QuestionReplySubmitTask extends RequestCallBackAdapter {

    public AppHttpFileRequest request;

    public QuestionReplySubmitTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpFileRequest(context, this);
        request.add("S", AppContext.sessionKey);
        request.api = "HT002008";
    }

    @Override
    public final Object parse(JSONObject result) {
        // The "real_address" string is parsed, but onResult ignores it.
        return result.optString("real_address");
    }

    @Override
    public final void onResult(Object result) {
        // Only a QuestionDetailActivity target reacts, and the toast is shown before
        // loadQuestionDetail starts the reload.
        if (target instanceof QuestionDetailActivity) {
            QuestionDetailActivity activity = (QuestionDetailActivity) target;
            Toaster.show(activity, R.string.ask_online_ask_again);
            activity.loadQuestionDetail();
        }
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
