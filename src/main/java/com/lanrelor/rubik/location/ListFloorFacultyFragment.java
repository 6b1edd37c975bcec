package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemFloorFacultyAdapter;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.lanrelor.rubik.location.task.ListFloorSearchTask;
import com.lanrelor.rubik.location.task.ListFloorTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The hospital's floors, each followed by its faculties. With a key, only the faculties whose
 * name holds it are listed. key, type and id are kept by ListFloorFacultyFragment$$Icicle.
 */
public class ListFloorFacultyFragment extends PagedItemFragment<ListItemFloorFacultyModel> {

	String key;
	int type;
	long id;

	/**
	 * type and id go with the unfiltered list's request: the kind of list and the hospital's id.
	 */
	public static ListFloorFacultyFragment newInstance(String key, int type, long id) {
		ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();
		Bundle args = new Bundle();
		args.putString("key", key);
		args.putInt("type", type);
		args.putLong("id", id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Bundles.restoreInstanceState(this, savedInstanceState);
		} else if (getArguments() != null) {
			key = getArguments().getString("key");
			type = getArguments().getInt("type");
			id = getArguments().getLong("id");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected List<ListItemFloorFacultyModel> createItemList() {
		return new ArrayList<>();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		if (!TextUtils.isEmpty(key)) {
			return new ListFloorSearchTask(getActivity(), this).setFacultyName(key);
		}
		ListFloorTask task = new ListFloorTask(getActivity(), this);
		task.request.add("type", type);
		task.request.add("id", id);
		return task;
	}

	@Override
	protected BaseAdapter createAdapter(List<ListItemFloorFacultyModel> items) {
		return new ListItemFloorFacultyAdapter(getActivity(), items);
	}
}
