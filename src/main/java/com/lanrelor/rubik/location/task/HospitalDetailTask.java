/*
 * Loads the detail record of the hospital set in AppConfig and hands it to a
 * HospitalDetailActivity. The constructor fixes the api and the id parameter, so each resetPage
 * call repeats the same request. parse builds a HospitalDetail from the response's hospital
 * object, and onResult delivers it.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * A single request behind the paging interface: there is never a second page, and resetPage sends
 * the request again.
 */
public class HospitalDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public HospitalDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.api = "api.hospital.detail";
        request.add("id", Long.valueOf(AppConfig.hospitalId));
    }

    @Override
    public final Object parse(JSONObject json) {
        // optJSONObject returns null when the hospital key is missing or isn't an object, and that
        // null is passed straight to the HospitalDetail constructor.
        JSONObject data = json.optJSONObject("hospital");
        return new HospitalDetail(data);
    }

    @Override
    public final void onResult(Object object) {
        // The cast below requires target to be a HospitalDetailActivity.
        HospitalDetail hospital = (HospitalDetail) object;
        ((HospitalDetailActivity) target).onLoadFinish(hospital);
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
    public final boolean hasMorePages() {
        return false;
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final void resetPage() {
        request.request();
    }

}
