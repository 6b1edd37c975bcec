/*
 * Lists the user's registrations, one row each, with the visit time and doctor name as the key and
 * the sequence number as the value. It reuses the department list layout and its view ids. A
 * ListSequenceNumTask loads the data, and onLoadFinish casts the result to a list of
 * UserRegisterDetailModel.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.ListSequenceNumTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueNoArrowAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * 我的序号: the user's registrations, each with its sequence number.
 */
public class SequenceNumListActivity extends BaseLoadViewActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout holds the list, loading and empty views named by the three id methods below.
		setContentView(R.layout.layout_register_depart);
		new HeaderView(this).setTitle(R.string.sequence_title);
		listView = BK.findById(this, R.id.list_view);
		new ListSequenceNumTask(this, this).request.request();
	}

	@Override
	protected int getLoadingViewId() {
		return R.id.register_doctor_loading;
	}

	@Override
	protected int getContentViewId() {
		return R.id.list_view;
	}

	@Override
	protected int getEmptyViewId() {
		return R.id.emptyview;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinish(Object result) {
		List<KeyValueModel> rows = new ArrayList<>();
		for (UserRegisterDetailModel model : (List<UserRegisterDetailModel>) result) {
			// The key joins lookTime and doctorName with two spaces. For example, "08:30" and "Dr
			// A" give "08:30  Dr A", with seqCode shown as the value.
			KeyValueModel.add(rows, model.lookTime + "  " + model.doctorName, model.seqCode);
		}
		// Rows stay in the order the result gives.
		listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
	}
}
