package com.lanrelor.rubik.more.task;

import android.app.Activity;

import com.umed.rubik.more.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Request wrapper for sending feedback under api "Z011001"; a successful send closes the screen it
 * was started from.
 */
public class FeedBackTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public FeedBackTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        this.request.api = "Z011001";
    }

    @Override
    public final void onBeforeRequest() {

    }

    @Override
    public final int getRightResId() {
        return -1;
    }

    @Override
    public final void send() {
        this.request.send();
    }

    @Override
    public final Object parseData(JSONObject json) {

        return "";
    }

    @Override
    public final void onSuccess(Object t) {
        activity.finish();
    }

    @Override
    public final boolean isCacheEnabled() {
        return false;
    }

    @Override
    public final int getTitleResId() {
        return R.string.more_feedback_3;
    }
}
