/*
 * Lists the hospital's departments with their introductions. onCreate starts a DepartmentListTask.
 * onLoadFinish receives the parsed departments and puts them in the list view. getLoadingViewId
 * and getContentViewId give the base activity the ids of the loading view and the list.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.doctor.model.DepartmentModel;
import com.lanrelor.rubik.doctor.task.DepartmentListTask;
import com.lanrelor.rubik.jiashan.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueNoArrowAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * 科室介绍: the hospital's departments with their introductions, from the server.
 */
public class DepartmentListActivity extends BaseLoadViewActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_view);
		new HeaderView(this).setTitle(R.string.department_title);
		listView = BK.findById(this, R.id.list_view);
		new DepartmentListTask(this, this).request.request();
	}

	@Override
	protected int getLoadingViewId() {
		return R.id.list_loading;
	}

	@Override
	protected int getContentViewId() {
		return R.id.list_view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinish(Object result) {
		List<KeyValueModel> rows = new ArrayList<>();
		// The result is the list that DepartmentListTask.parse builds, so each entry is a
		// DepartmentModel.
		for (DepartmentModel department : (List<DepartmentModel>) result) {
			// Each department becomes one key-value row, with its name as the key and its
			// introduction as the value.
			KeyValueModel.add(rows, department.name, department.introduction);
		}
		listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
	}
}
