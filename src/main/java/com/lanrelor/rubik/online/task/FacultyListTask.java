/*
 * Loads pages of faculties for FacultyListFragment, sending the session key and the configured
 * hospital id with the page request. Each response's "list" array becomes
 * OnlineFacultyListItemModel items, which are delivered through onDataLoaded, and the paging
 * methods delegate to the request.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.fragment.FacultyListFragment;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class FacultyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Unlike in the other list tasks the request is private, so paging goes only through the
     * listener methods.
     */
    private AppHttpPageRequest request;

    public FacultyListTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpPageRequest(context, this);
        request.api = "HT002001";
        // Both parameters are added once here, before any page is loaded.
        request.add("S", AppContext.sessionKey);
        request.add("hospital_id", AppConfig.hospitalId);
    }

    @Override
    public final Object parse(JSONObject result) {
        JSONArray array = result.optJSONArray("list");
        ArrayList<OnlineFacultyListItemModel> list = new ArrayList<>();
        // parse returns the list passed in, because parseList's return value is ignored.
        ParseUtil.parseList(list, array, OnlineFacultyListItemModel.class);
        return list;
    }

    @Override
    public final void onResult(Object result) {
        // target must be a FacultyListFragment, or the cast throws ClassCastException.
        @SuppressWarnings("unchecked")
        ArrayList<OnlineFacultyListItemModel> list = (ArrayList<OnlineFacultyListItemModel>) result;
        ((FacultyListFragment) target).onDataLoaded(list);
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
