/*
 * Lists the departments that take registrations and opens a department's doctor list when its row
 * is tapped. onCreate starts a ListRegisterDepartsTask. onLoadFinish casts its result to a list of
 * department models, keeps that list and shows their names. The three view-id methods name the
 * loading, content and empty views for the base class.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartsTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 预约挂号科室列表: a department opens its doctors.
 */
public class RegisterDepartListActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener {

	ListView listView;
	/**
	 * Starts as an empty list so the field is never null before onLoadFinish replaces it.
	 */
	private List<ListItemRegisterDepartModel> departs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_depart);
		new HeaderView(this).setTitle(R.string.depart_list_title);
		listView = BK.findById(this, R.id.list_view);
		listView.setOnItemClickListener(this);
		// The request starts as soon as the screen is created. The list has no adapter, and so no
		// rows to tap, until onLoadFinish sets one.
		new ListRegisterDepartsTask(this, this).request.request();
	}

	/**
	 * The loading, content and empty view ids must exist in layout_register_depart, which this
	 * screen sets as its content.
	 */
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
		// The list is kept so onItemClick can map a tapped position back to its model.
		departs = (List<ListItemRegisterDepartModel>) result;
		// Names are added in list order, so row i shows departs[i]. For example, a result with
		// three departments gives three rows, and tapping row 1 picks the second department.
		List<String> names = new ArrayList<>();
		for (ListItemRegisterDepartModel depart : departs) {
			names.add(depart.deptName);
		}
		listView.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_singel_key, R.id.list_item_single_key_text, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListItemRegisterDepartModel depart = departs.get(position);
		// Passes the department's code and name as "dept_code" and "dept_name"; the doctor list
		// screen saves these as deptCode and deptName.
		startActivity(new Intent(this, RegisterDoctorListActivity.class).putExtra("dept_code", depart.deptCode)
				.putExtra("dept_name", depart.deptName));
	}
}
