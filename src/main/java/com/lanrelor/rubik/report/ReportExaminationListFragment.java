/*
 * Shows a patient's examination reports in a paged list and opens ReportExaminationActivity for a
 * tapped row. newInstance puts the patient into the fragment arguments. onCreate reads them on a
 * fresh start, or restores them from saved state through icepick's Bundles, which pairs with
 * ReportExaminationListFragment$$Icicle. createRequestListener builds a PhysicalExaminationTask
 * for patientCode, and that task delivers each page back to onDataLoaded.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.task.PhysicalExaminationTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 检查单列表界面: a patient's examination reports; a row opens the report.
 */
public class ReportExaminationListFragment extends PagedItemFragment<PhysicalExaminationModel> {

	/**
	 * Package-private, not private, so the $$Icicle class in the same package can read and write
	 * it.
	 */
	String patientName;

	String patientCode;

	public static ReportExaminationListFragment newInstance(String patientName, String patientCode) {
		ReportExaminationListFragment fragment = new ReportExaminationListFragment();
		Bundle args = new Bundle();
		args.putString("patientName", patientName);
		args.putString("patientCode", patientCode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read only on a first creation; after recreation the values come from the
		// state that onSaveInstanceState wrote.
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			// Without arguments both fields stay null.
			if (args != null) {
				patientName = args.getString("patientName");
				patientCode = args.getString("patientCode");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes patientName and patientCode so the else branch in onCreate can put them back.
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected List<PhysicalExaminationModel> createItemList() {
		return new ArrayList<>();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		PhysicalExaminationTask task = new PhysicalExaminationTask(getActivity(), this);
		// Needs patientCode already set; it is copied into the request once, so a later change
		// does not reach this task.
		task.request.add("patient_code", patientCode);
		return task;
	}

	@Override
	protected BaseAdapter createAdapter(List<PhysicalExaminationModel> items) {
		return new ListItemReportExaminationAdapter(getActivity(), items);
	}

	@Override
	public void onDataLoaded(List<PhysicalExaminationModel> data) {
		// Covers both a null and an empty result, and the data is still passed to super either
		// way.
		if (data == null || data.isEmpty()) {
			setEmptyText(R.string.tip_no_searh_result);
		}
		super.onDataLoaded(data);
	}

	@Override
	public void handleItemClick(ListView l, View v, int position, long id) {
		// While isItemClickable is false, taps do nothing. Otherwise the whole row model goes to
		// ReportExaminationActivity as the "report" extra, which works because
		// PhysicalExaminationModel is Serializable.
		if (isItemClickable()) {
			Intent intent = new Intent(getActivity(), ReportExaminationActivity.class);
			intent.putExtra("report", (PhysicalExaminationModel) l.getItemAtPosition(position));
			startActivity(intent);
		}
	}
}
