/*
 * Shows the user's question records in a tabbed pager whose pages come from
 * PagerFragmentMyRecordAdapter. The tab strip is bound to the pager, and each tab change refreshes
 * the fragment on the newly selected page. Nothing beyond the base class state is saved or
 * restored, so the adapter and listener are rebuilt on every create.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.adapter.PagerFragmentMyRecordAdapter;
import com.lanrelor.rubik.online.fragment.MyQuestionRecordFragment;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MyRecordsPagerActivity extends BaseFragmentActivity {
    private PagerSlidingTabStrip tabStrip;
    private HackyViewPager viewPager;
    PagerFragmentMyRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        HeaderView header = new HeaderView(this);
        header.setTitle(R.string.my_question_record);
        viewPager = BK.findById(this, R.id.pager);
        tabStrip = BK.findById(this, R.id.tabs);

        adapter = new PagerFragmentMyRecordAdapter(this.getSupportFragmentManager());
        tabStrip.setShouldExpand(true);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // called with the position of the newly selected page
            @Override
            public void onPageSelected(int position) {
                ((MyQuestionRecordFragment) adapter.getItem(position)).refresh();

            }
        });
    }

}
