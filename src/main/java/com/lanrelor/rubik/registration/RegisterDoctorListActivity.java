/*
 * Lists the schedulable doctors of one department and filters them locally by name. onCreate reads
 * the department code and name, sends ListRegisterSchedulesTask with dept_id, and sets up a search
 * box that reports to onSearch. onLoadFinish passes the result to showDoctors, which keeps the
 * full list in a static field. Each search filters that full list, not the previous result.
 * Tapping a row opens the doctor's schedule screen.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.task.ListRegisterSchedulesTask;

import java.util.ArrayList;
import java.util.Iterator;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 预约挂号号源列表
 */
public class RegisterDoctorListActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener,
        CustomSearchView.OnSearchListener {
    ListView listView;
    TextView emptyView;
    /**
     * Static, so it is shared by every instance of this screen. A later load replaces it. Before
     * any load finishes, searches return nothing.
     */
    private static ArrayList doctors;
    String deptCode;
    String deptName;
    private CustomSearchView searchView;
    private ListItemRegisterScheduleAdapter adapter;

    @Override
    public final void onLoadFinish(Object data) {
        showDoctors((ArrayList) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor);
        listView = (ListView) BK.findById(this, R.id.list_view);
        emptyView = (TextView) BK.findById(this, R.id.emptyview);
        if(savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // The empty view's visibility is set later, by showDoctors and onSearch.
        emptyView.setText(R.string.tip_no_searh_result);

        listView.setOnItemClickListener(this);
        new HeaderView(this).setTitle(deptName);
        ListRegisterSchedulesTask task = new ListRegisterSchedulesTask(this, this);
        // The department code from the intent is the only query parameter, and the reply comes
        // back through onLoadFinish.
        task.httpRequest.add("dept_id", this.deptCode);
        task.httpRequest.request();
        searchView = new CustomSearchView(this);
        searchView.localSearch = true;
        searchView.setVisible(true);
        searchView.onSearchListener = this;
        searchView.setHint(R.string.doctor_search_tip);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Bundles.saveInstanceState(this, savedInstanceState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public final void showDoctors(ArrayList doctors) {
        // The unfiltered list is stored first, so later searches always start from the full
        // result.
        RegisterDoctorListActivity.doctors = doctors;
        adapter = new ListItemRegisterScheduleAdapter(this, doctors);
        listView.setAdapter(adapter);
        // Null or empty results show the empty view, and the adapter is still set with them.
        if (doctors == null || doctors.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the current adapter, so after a search the position refers to the
        // filtered list.
        ListItemRegisterDoctorModel model = (ListItemRegisterDoctorModel) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("doctorId", model.doctorId);
        intent.putExtra("doctorName", model.doctorName);
        intent.putExtra("deptName", deptName);
        intent.putExtra("doctorPosition", model.doctorPosition);
        startActivity(intent);
    }

    @Override
    public final void onSearch(String q) {
        ArrayList data = filterDoctors(q);
        // A fresh adapter replaces the old one, so an empty query restores the whole list.
        adapter = new ListItemRegisterScheduleAdapter(this, data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private static ArrayList filterDoctors(String query) {
        ArrayList data = new ArrayList();
        if (doctors == null) {
            return data;
        }
        Iterator iterator = doctors.iterator();
        while (iterator.hasNext()) {
            ListItemRegisterDoctorModel model = (ListItemRegisterDoctorModel) iterator.next();
            // Matching is a case-insensitive substring test. An empty query matches every doctor.
            // A null doctorName or null query throws NullPointerException.
            if (model.doctorName.toLowerCase().contains(query.toLowerCase())) {
                data.add(model);
            }
        }
        return data;
    }
}
