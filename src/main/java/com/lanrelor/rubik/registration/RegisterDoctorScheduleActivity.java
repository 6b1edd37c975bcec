/*
 * Lists the schedule slots of one doctor and hands a tapped slot to a registration form. onCreate
 * reads the doctor's id, name, position and department from the launching intent, or restores them
 * from saved state, and then requests the schedules by doctor id. The load result reaches
 * onLoadFinish, and showSchedules binds it to the list. A row tap copies the doctor fields and the
 * chosen schedule into an intent for one of two registration screens, picked by a static flag on
 * RegisterNoteActivity.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity
        implements AdapterView.OnItemClickListener {

    ListView listView;
    TextView emptyView;
    String doctorId;
    String doctorName;
    String doctorPosition;
    String deptName;
    private ListItemRegisterDoctorShceduleAdapter adapter;

    @Override
    public final void onLoadFinish(Object result) {
        // Raw cast: the loaded result is treated as a list of ListItemRegisterDoctorSchedule
        // without a type check.
        showSchedules((ArrayList) result);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor_schedule);

        listView = BK.findById(this, R.id.list_view);

        emptyView = BK.findById(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);

        new HeaderView(this)
                .setTitle(R.string.register_doctor_schedule);

        listView.setOnItemClickListener(this);

        // Intent extras are read only on a fresh start. After recreation, the bundle filled by
        // Bundles.saveInstanceState in onSaveInstanceState is handed back to
        // Bundles.restoreInstanceState.
        if (savedInstanceState == null) {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
            deptName = getIntent().getStringExtra("deptName");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // The request is sent on every onCreate, including after recreation. doctorId goes out as
        // is, so it is null when the "doctorId" extra was absent.
        RegisterDoctorScheduleTask task = new RegisterDoctorScheduleTask(this, this);
        task.request.add("doct_id", doctorId);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void showSchedules(ArrayList<ListItemRegisterDoctorSchedule> items) {
        // A new adapter is built on each call, so a later load replaces the rows instead of adding
        // to them. onItemClick relies on this field being set.
        adapter = new ListItemRegisterDoctorShceduleAdapter(this, items);
        listView.setAdapter(adapter);
        // Both null and an empty list show the empty-view tip. Any item hides it.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) adapter
                .getItem(position);
        Intent intent = new Intent(this, RegisterActivity.class);
        // RegisterActivity is the default target. When isBoundTreatecardMode is set, the
        // bound-treatment-card screen replaces it, and both get the same four extras.
        if (RegisterNoteActivity.isBoundTreatecardMode) {
            intent = new Intent(this, RegisterWithBoundTreatecardActivity.class);
        }
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorPosition", doctorPosition);
        intent.putExtra("deptName", deptName);
        intent.putExtra("schedule", schedule);
        startActivity(intent);
    }

}
