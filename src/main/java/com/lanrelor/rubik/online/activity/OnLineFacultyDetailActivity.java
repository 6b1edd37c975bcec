/*
 * Shows one faculty, with its name as the title and an ask button that opens DoctorListActivity
 * for it. The model comes from the "dayItem" extra on a fresh start, otherwise from Bundles, and
 * is saved back in onSaveInstanceState.
 */
package com.lanrelor.rubik.online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;
import com.yaming.analytics.Analytics;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

public class OnLineFacultyDetailActivity extends BaseLoadingActivity {
    OnlineFacultyListItemModel facultyModel;
    TextView facultyInfo;
    Button askButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_faculty_detail);
        facultyInfo = BK.findById(this, R.id.faculty_info);
        askButton = BK.findById(this, R.id.ask_doctor);
        if (savedInstanceState == null) {
            // The views are looked up before this branch, but only the title and the click handler
            // use the model, and both come after it.
            facultyModel = (OnlineFacultyListItemModel) getIntent().getSerializableExtra("dayItem");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        HeaderView header = new HeaderView(this);
        // Throws NullPointerException if the "dayItem" extra was missing and nothing was restored.
        header.setTitle(facultyModel.name);
        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnLineFacultyDetailActivity.this, DoctorListActivity.class);
                // The faculty goes on as "faculty_id", its name as "dept_name".
                intent.putExtra("dept_name", facultyModel.name);
                intent.putExtra("faculty_id", facultyModel.facultyId);
                startActivity(intent);
            }
        });
        Analytics.track(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onLoadFinish(Object result) {

    }
}
