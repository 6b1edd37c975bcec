/*
 * Shows one lab report's details: a key-value list with its code, audit name, send time and audit
 * time, followed by the report's item rows. On first creation the report arrives as a serializable
 * intent extra. On recreation it goes through Icepick's Bundles, which onSaveInstanceState fills,
 * so the two calls stay paired. Plain items fill assayItemList, which gets side margins while the
 * sensitivity hints are hidden. Micro items replace that same list's adapter and hide the
 * sign-info and column-title layouts.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.adapter.ListItemReportAssayMircoAdapter;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * 化验单详情
 */
public class ReportAssayActivity extends BaseActivity {

    /**
     * Null until onCreate sets it; the key-value list and both item adapters are set only when it
     * is non-null.
     */
    PhysicalMircoAssayModel report;

    LinearListView assayInfoList;

    LinearListView assayItemList;

    LinearLayout signInfoLayout;

    LinearLayout listTitlesLayout;

    RelativeLayout sensitivityHintsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_assay);
        // On first creation the report comes from the "report" extra. On recreation the extra is
        // not read, and the saved bundle goes to Bundles.restoreInstanceState instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // The cast expects a PhysicalMircoAssayModel under "report", which is what
                // ReportAssayListFragment and ReportSearchFragment put there.
                report = (PhysicalMircoAssayModel) intent.getExtras().getSerializable("report");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).showBackButton().setTitle(R.string.report_jyd_detail);

        assayInfoList = BK.findById(this, R.id.report_report_jy_info);
        assayItemList = BK.findById(this, R.id.report_report_jy_list_item);
        signInfoLayout = BK.findById(this, R.id.sign_info);
        listTitlesLayout = BK.findById(this, R.id.list_titles);
        sensitivityHintsLayout = BK.findById(this, R.id.sensitivity_hints);

        // The views are looked up before this check, so with a null report the header is still
        // shown and both lists just stay without adapters.
        if (report != null) {
            List<KeyValueModel> list = new ArrayList<>();

            // Rows appear in the order added, and each report field is handed to
            // DetailKeyValueAdapter as it is.
            list.add(new KeyValueModel(getString(R.string.report_code), report.code));
            list.add(new KeyValueModel(getString(R.string.report_audit_name), report.auditName));
            list.add(new KeyValueModel(getString(R.string.report_send_time), report.sendTime));
            list.add(new KeyValueModel(getString(R.string.report_audit_time), report.auditTime));

            assayInfoList.setAdapter(new DetailKeyValueAdapter(this, list));

            // 报告显示
            if (report.items != null) {

                assayItemList.setAdapter(new ListItemAssayItemAdapter(this, report.items));

                // 设置外边距
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Worked rounding: at density 1.5 this gives (int)(15 + 0.5) = 15 px, and at
                // density 2.75 it gives (int)(27.5 + 0.5) = 28 px.
                int px = (int) (10 * dm.density + 0.5); // 从dp转换成px
                lp.leftMargin = px;
                lp.rightMargin = px;
                // These new params replace the list's existing ones entirely: full parent width,
                // content height and equal left and right margins.
                assayItemList.setLayoutParams(lp);
                sensitivityHintsLayout.setVisibility(View.GONE);
            }

            // This is checked after items, so when both lists exist the micro adapter overwrites
            // the item adapter. The margins and the hidden sensitivity hints from the items branch
            // stay in effect.
            if (report.microItems != null) {
                signInfoLayout.setVisibility(View.GONE);
                listTitlesLayout.setVisibility(View.GONE);
                assayItemList.setAdapter(new ListItemReportAssayMircoAdapter(this, report.microItems));
            }
        }
    }

    /**
     * Pairs with the Bundles.restoreInstanceState call in onCreate, which is the only source of
     * the report on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
