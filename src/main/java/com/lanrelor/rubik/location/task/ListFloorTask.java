/*
 * Loads the full floor and faculty listing page by page, with no search parameter, and passes each
 * parsed page to ListFloorFacultyFragment. Paging is left to the AppHttpPageRequest: loadNextPage
 * sends the next request, resetPage rewinds it and hasMorePages reports its state. parse flattens
 * rows the same way the search task does, so both fill the same kind of list.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.ListFloorFacultyFragment;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListFloorTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public ListFloorTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.api =
                "F001001";
    }

    @Override
    public final int getLoadingTextId() {
        return 0;
    }

    @Override
    public final int getErrorTextId() {
        return 0;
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

    @Override
    public final Object parse(JSONObject json) {
        JSONArray array = json.optJSONArray("list");
        ArrayList<ListItemFloorFacultyModel> list = new ArrayList<>();
        // Each parent row is added before ParseUtil appends the rows from its obj_arr, so children
        // follow their parent directly: parent P with obj_arr [a, b] gives P, a, b.
        for (int k = 0, l = array.length(); k < l; k++) {
            JSONObject temp = array.optJSONObject(k);
            list.add(new ListItemFloorFacultyModel(temp));
            JSONArray array2 = temp.optJSONArray("obj_arr");
            ParseUtil.parseList(list, array2,
                    ListItemFloorFacultyModel.class);
        }
        return list;
    }

    @Override
    public final void onResult(Object object) {
        // The cast below requires target to be a ListFloorFacultyFragment.
        ArrayList<ListItemFloorFacultyModel> list = (ArrayList<ListItemFloorFacultyModel>) object;

        ((ListFloorFacultyFragment) target)
                .onDataLoaded(list);

    }
}
