/*
 * Shows one examination report's code, name, date, result and conclusion in five text views. On
 * first creation the report comes from the "report" intent extra. On recreation the saved bundle
 * goes to Icepick's Bundles instead, matching the save call in onSaveInstanceState. With no
 * report, the views are looked up but left as the layout inflated them.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 检查单详情
 */
public class ReportExaminationActivity extends BaseActivity {


    PhysicalExaminationModel report;

    TextView codeView;

    TextView nameView;

    TextView dateView;

    TextView resultView;

    TextView conclusionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_examination);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // Expects a PhysicalExaminationModel under "report"; any other serializable type
                // stored there makes this cast throw ClassCastException.
                report = (PhysicalExaminationModel) intent.getExtras().getSerializable("report");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).showBackButton().setTitle(R.string.report_jcd_detail);

        codeView = BK.findById(this, R.id.report_code);
        nameView = BK.findById(this, R.id.report_name);
        dateView = BK.findById(this, R.id.report_date);
        resultView = BK.findById(this, R.id.report_result);
        conclusionView = BK.findById(this, R.id.report_conclusion);


        // Each field goes straight to its view with no formatting, so what the model holds is
        // exactly what is shown.
        if (report != null) {

            codeView.setText(report.code);
            nameView.setText(report.name);
            dateView.setText(report.date);
            resultView.setText(report.result);
            conclusionView.setText(report.conclusion);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
