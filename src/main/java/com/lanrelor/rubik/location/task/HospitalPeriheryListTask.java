/*
 * Fetches pages of nearby hospitals for HospitalperiheryFragment through a paged HTTP request. The
 * caller adds flag and coordinates to the public request before the first page is loaded.
 * ParseUtil turns each response's hospitalList array into ListItemHospitalPeriheryModel rows, and
 * onResult hands that page to the fragment's onDataLoaded. Paging state lives in the
 * AppHttpPageRequest, which hasMorePages queries and resetPage resets.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.HospitalperiheryFragment;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class HospitalPeriheryListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public so the owning fragment can add query parameters right after construction, before any
     * page is requested.
     */
    public AppHttpPageRequest request;

    public HospitalPeriheryListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.api = "Z009005";
    }

    @Override
    public final Object parse(JSONObject json) {
        JSONArray array = json.optJSONArray("hospitalList");
        // A new list is made for each response, so each result holds only that page's rows.
        ArrayList<ListItemHospitalPeriheryModel> list = new ArrayList<>();
        ParseUtil.parseList(list, array,
                ListItemHospitalPeriheryModel.class);
        return list;
    }

    @Override
    public final void onResult(Object object) {
        ArrayList<ListItemHospitalPeriheryModel> list = (ArrayList<ListItemHospitalPeriheryModel>) object;
        ((HospitalperiheryFragment) target).onDataLoaded(list);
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
    public final void loadNextPage() {
        // Fetches the next page. resetPage starts again from the first page.
        request.request();
    }

    @Override
    public final void resetPage() {
        request.reset();
    }

    @Override
    public final boolean hasMorePages() {
        return request.hasMore();

    }

}
