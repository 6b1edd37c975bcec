/*
 * Sends a request with api code "Z011001" through an AppHttpRequest built around this callback,
 * and treats any reply as success without reading it: parse yields an empty string and onResult
 * finishes the context activity. Callers add parameters to the public request before calling send,
 * and caching is disabled.
 */
package com.lanrelor.rubik.more.task;

import android.app.Activity;

import com.umed.rubik.more.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class FeedBackTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public FeedBackTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        this.request.api = "Z011001";
    }

    public final void onBeforeRequest() {

    }

    public final int getRightResId() {
        return -1;
    }

    public final void send() {
        this.request.request();
    }

    @Override
    public final Object parse(JSONObject json) {

        return "";
    }

    @Override
    public final void onResult(Object t) {
        context.finish();
    }

    public final boolean isCacheEnabled() {
        return false;
    }

    public final int getTitleResId() {
        return R.string.more_feedback_3;
    }
}
