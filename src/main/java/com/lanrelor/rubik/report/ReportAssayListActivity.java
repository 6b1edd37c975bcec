/*
 * Hosts the lab-report list for one patient. It reads the patient name and code from the launching
 * intent, shows the code in the tip bar, and puts a ReportAssayListFragment built from both values
 * into the list container. Icepick's Bundles saves the activity in onSaveInstanceState and
 * restores it in onCreate, in place of rereading the intent.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 化验单列表
 */
public class ReportAssayListActivity extends BaseFragmentActivity {

    private RelativeLayout topTipLayout;//患者信息提示
    private TextView nameView;
    private TextView medicardView;
    String patientName;
    String patientCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_examination_fragment);
        if (savedInstanceState == null) {
            Intent intent = getIntent();

            if (null != intent) {
                patientName = intent.getExtras().getString("patientName");
                patientCode = intent.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).showBackButton().setTitle(R.string.report_jyd_list);
        topTipLayout = BK.findById(this,R.id.top_tip);
        nameView = BK.findById(this, R.id.name);
        medicardView = BK.findById(this, R.id.medicard);
        // Only the code is written to the screen here; the name is just passed on to the fragment.
        medicardView.setText(patientCode);
        ReportAssayListFragment fragment = ReportAssayListFragment.newInstance(patientName, patientCode);
        // The list fragment is replaced on every onCreate, recreation included, so a fresh
        // instance always carries the current name and code.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
