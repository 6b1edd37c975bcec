/*
 * Hosts the examination-report list for one patient; ReportSearchFragment starts it with
 * "patientName" and "patientCode" extras. It writes the code into the tip bar and fills the list
 * container with a ReportExaminationListFragment made from both values. State is saved through
 * Icepick's Bundles and restored from it on recreation, instead of rereading the intent.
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
 * 检查单列表
 */
public class ReportExaminationListActivity extends BaseFragmentActivity {
    private RelativeLayout topTipLayout;//患者信息提示
    private TextView nameView;
    private TextView medicardView;

    /** 病人姓名 */
    String patientName;

    /** 病人编号 */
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
        topTipLayout = BK.findById(this,R.id.top_tip);
        nameView = BK.findById(this, R.id.name);
        medicardView = BK.findById(this, R.id.medicard);

        medicardView.setText(patientCode);
        new HeaderView(this).showBackButton().setTitle(R.string.report_jcd_list);
        // replace rather than add removes any fragment the framework restored into list_container,
        // so recreation leaves one list fragment there, not two.
        ReportExaminationListFragment fragment = ReportExaminationListFragment.newInstance(patientName, patientCode);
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
