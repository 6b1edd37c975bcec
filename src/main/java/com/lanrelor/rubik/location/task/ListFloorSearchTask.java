/*
 * Searches floors and faculties by faculty name through a paged request and delivers the rows to
 * ListFloorFacultyFragment. setFacultyName returns this for chaining and must be called before the
 * first page is requested, because it adds the name as a request parameter. Parsing flattens the
 * response into one list for a mixed-type view: each entry of the list array becomes a row,
 * followed by rows for the objects in its obj_arr.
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

public class ListFloorSearchTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest request;

	public ListFloorSearchTask(Activity context, Object listener) {
		super(context, listener);
		request = new AppHttpPageRequest(context, this);
		request.api = "F001002";
	}

	public final ListFloorSearchTask setFacultyName(String faculty) {
		request.add("faculty_name", faculty);
		return this;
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
		// Order matters for display: list = [A{obj_arr:[x,y]}, B{obj_arr:[z]}] gives A, x, y, B,
		// z, so each parent row comes just before its children.
		for (int k = 0, l = array.length(); k < l; k++) {
			JSONObject temp = array.optJSONObject(k);
			list.add(new ListItemFloorFacultyModel(temp));
			JSONArray array2 = temp.optJSONArray("obj_arr");
			ParseUtil.parseList(list, array2, ListItemFloorFacultyModel.class);
		}
		return list;
	}

	@Override
	public final void onResult(Object object) {
		ArrayList<ListItemFloorFacultyModel> list = (ArrayList<ListItemFloorFacultyModel>) object;

		((ListFloorFacultyFragment) target).onDataLoaded(list);
	}
}
