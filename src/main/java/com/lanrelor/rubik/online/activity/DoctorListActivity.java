/*
 * Hosts a DoctorListFragment for one faculty. The id comes from the "faculty_id" extra, defaulting
 * to -1 when absent, or is restored through Bundles, and onSaveInstanceState writes it back.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.fragment.DoctorListFragment;
import com.yaming.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DoctorListActivity extends BaseFragmentActivity {
    private HeaderView header;

    long facultyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            facultyId = getIntent().getLongExtra("faculty_id", -1);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        setContentView(R.layout.layout_list_fragment);
        header = new HeaderView(this);
        header.setTitle(R.string.doctor_list_title);
        // Runs on every create. After recreation, a new fragment built from the restored facultyId
        // replaces the restored fragment in list_container.
        DoctorListFragment listFragment=DoctorListFragment.newInstance(facultyId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, listFragment);
        transaction.commit();
        Analytics.track(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
