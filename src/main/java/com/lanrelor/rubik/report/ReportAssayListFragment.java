/*
 * Pages a patient's lab reports into a list and opens a detail screen for the one tapped. The
 * PagedItemFragment base calls the create methods here for its backing list, its request listener
 * and its adapter. The request is a PhysicalAssayTask keyed by patientCode, and the adapter gets
 * the same code. Loaded data comes back through onDataLoaded, which sets the no-result text before
 * the base handles it.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemReportAssayAdapter;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.lanrelor.rubik.report.task.PhysicalAssayTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 化验单列表界面
 */
public class ReportAssayListFragment extends PagedItemFragment {

    String patientName;

    /**
     * createRequestListener and createAdapter each copy this value at the moment they run, so a
     * later change reaches neither object.
     */
    String patientCode;

    /**
     * The patient's name and code travel as the fragment's arguments, so that they
     * are still there when the framework recreates the fragment.
     */
    public static ReportAssayListFragment newInstance(String patientName, String patientCode) {
        ReportAssayListFragment fragment = new ReportAssayListFragment();

        Bundle args = new Bundle();
        args.putString("patientName", patientName);
        args.putString("patientCode", patientCode);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework uses this public no-argument constructor to recreate the fragment; onCreate
     * then takes its state from the saved bundle instead of the arguments.
     */
    public ReportAssayListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation. After that, the saved state is passed to
        // Bundles.restoreInstanceState.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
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
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItemList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        PhysicalAssayTask task = new PhysicalAssayTask(getActivity(), this);
        task.setPatientCode(patientCode);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List data) {
        ListItemReportAssayAdapter adapter = new ListItemReportAssayAdapter(getActivity(), data);
        adapter.patientCode = patientCode;
        return adapter;
    }

    @Override
    public final void onDataLoaded(List data) {
        // Null and empty data both set the empty text, and the data is passed to super either way,
        // so the base gets the same input it would without this override.
        if (data == null || data.size() == 0) {
            setEmptyText(R.string.tip_no_searh_result);
        }
        super.onDataLoaded(data);
    }


    @Override
    public final void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        // The base handler runs first, and the report opens only if isItemClickable() is true
        // after it.
        if (isItemClickable()) {
            // 点击后，查看报告详情
            PhysicalMircoAssayModel report = (PhysicalMircoAssayModel) l.getItemAtPosition(position);

            // The report goes to ReportAssayActivity under the "report" key, which that activity
            // reads as a serializable extra in onCreate.
            Intent intent = new Intent(getActivity(), ReportAssayActivity.class);
            intent.putExtra("report", report);
            startActivity(intent);

        }

    }
}
