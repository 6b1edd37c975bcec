/*
 * Hosts FacultyListFragment in list_container under a titled header and records the screen with
 * Analytics. Unlike the other screens, it calls init() on the header before setting the title.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.fragment.FacultyListFragment;
import com.yaming.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class OnlineFacultyListActivity extends BaseFragmentActivity {

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_faculty_list);
        header = new HeaderView(this).init();
        header.setTitle(R.string.depart_list_title);
        FacultyListFragment listFragment = FacultyListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Runs on every create, so after recreation a fresh fragment replaces the restored one.
        transaction.replace(R.id.list_container, listFragment);
        transaction.commit();
        Analytics.track(this, this);
    }
}
