/*
 * Loads pages of records for MyQuestionRecordFragment, sending "type" "0" and the session key with
 * the page request. Each "list" array becomes MyRecordModel items, and paging delegates to the
 * request through the ListPagerRequestListener methods.
 */
package com.lanrelor.rubik.online.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.fragment.MyQuestionRecordFragment;
import com.lanrelor.rubik.online.model.MyRecordModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class MyRecordListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public MyRecordListTask(Activity context, Object target) {
        super(context, target);
        request = new AppHttpPageRequest(context, this);
        request.api = "HT002007";
        request.add("type", "0");
        request.add("S", AppContext.sessionKey);
    }

    @Override
    public final Object parse(JSONObject result) {
        JSONArray array = result.optJSONArray("list");
        // Here null is passed and parseList's return value is used, unlike the other list tasks,
        // which pass their own list.
        ArrayList<MyRecordModel> list = ParseUtil.parseList(null, array, MyRecordModel.class);
        return list;
    }

    @Override
    public final void onResult(Object result) {
        @SuppressWarnings("unchecked")
        ArrayList<MyRecordModel> list = (ArrayList<MyRecordModel>) result;
        // The result is dropped when target is not a MyQuestionRecordFragment, so this path cannot
        // throw a cast error.
        if (target instanceof MyQuestionRecordFragment)
            ((MyQuestionRecordFragment) target).onDataLoaded(list);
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
        // Pages load through loadPageQuietly(), as in the question tasks.
        request.loadPageQuietly();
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
