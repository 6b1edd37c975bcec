/*
 * Loads pages of questions for DoctorQuestionListFragment, turning each response's "list" array
 * into OnlineQuestionListItemModel items. Paging is delegated to the page request, the session key
 * is added once when the task is built, and the fragment receives each parsed page through
 * onDataLoaded.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.fragment.DoctorQuestionListFragment;
import com.lanrelor.rubik.online.model.OnlineQuestionListItemModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class DoctorQusetionListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public DoctorQusetionListTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpPageRequest(context, this);
        request.api = "HT002004";
        request.add("S", AppContext.sessionKey);
    }

    @Override
    public final Object parse(JSONObject result) {
        JSONArray array = result.optJSONArray("list");
        ArrayList<OnlineQuestionListItemModel> list = new ArrayList<>();
        // As in DoctorListTask, parse returns the list it passed to parseList, not the call's
        // return value.
        ParseUtil.parseList(list, array, OnlineQuestionListItemModel.class);
        return list;
    }

    @Override
    public final void onResult(Object result) {
        // target must be a DoctorQuestionListFragment; any other type throws ClassCastException.
        @SuppressWarnings("unchecked")
        ArrayList<OnlineQuestionListItemModel> list = (ArrayList<OnlineQuestionListItemModel>) result;
        ((DoctorQuestionListFragment) target).onDataLoaded(list);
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
        // Pages load through loadPageQuietly() rather than request(), unlike DoctorListTask and
        // FacultyListTask.
        request.loadPageQuietly();
    }

    @Override
    public final void resetPage() {
        // The reset and the hasMore check both act on the same request object that loadNextPage
        // uses.
        request.reset();
    }

    @Override
    public final boolean hasMorePages() {
        return request.hasMore();
    }

}
