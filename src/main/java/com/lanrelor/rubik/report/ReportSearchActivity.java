/*
 * Shows the report search pages as tabs. A ReportPagerAdapter supplies the page fragments to a
 * HackyViewPager, and a PagerSlidingTabStrip is bound to that pager, so pages change by tab.
 * rememberUser is a static flag that ReportSearchFragment reads to decide whether to store and
 * refill the name input through shared preferences.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.rubik.report.adapter.ReportPagerAdapter;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 *  报告搜索
 */
public class ReportSearchActivity extends BaseFragmentActivity {

    HackyViewPager viewPager;

    PagerSlidingTabStrip tabStrip;

    private ReportPagerAdapter pagerAdapter;

    /**
     * Being static, the flag is one value for the whole process, not per activity instance.
     */
    public static boolean rememberUser = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);

        viewPager = BK.findById(this, R.id.pager);
        tabStrip = BK.findById(this, R.id.tabs);

        new HeaderView(this).showBackToHome().setTitle(R.string.report_title);

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        tabStrip.setShouldExpand(true);
        viewPager.setScrollForbiden(true);//禁止在viewpager中横向滑动
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the pager still gets its normal
                // touch handling after this listener.
                return false;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }


}
