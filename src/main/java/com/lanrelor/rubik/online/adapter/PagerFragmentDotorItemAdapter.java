/*
 * Pages a ViewPager between two fragments for one doctor: position 0 shows the doctor's detail
 * info and position 1 the doctor's question list. Both fragments are built once in the constructor
 * from the model's doctorId, and getItem hands out those same instances. Page titles come from
 * string resources through the application context.
 */
package com.lanrelor.rubik.online.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.fragment.DoctorDetailInfoFragment;
import com.lanrelor.rubik.online.fragment.DoctorQuestionListFragment;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;

import zj.health.patient.activitys.base.BaseFragment;

public class PagerFragmentDotorItemAdapter extends FragmentPagerAdapter {
    private DoctorDetailInfoFragment detailFragment;
    private DoctorQuestionListFragment questionFragment;

    private OnlineDoctorListItemModel model;

    public PagerFragmentDotorItemAdapter(FragmentManager fm,
            OnlineDoctorListItemModel model) {
        super(fm);
        this.model = model;
        // Both fragments are created up front from doctorId, so model must not be null.
        detailFragment = DoctorDetailInfoFragment.newInstance(this.model.doctorId);
        questionFragment = DoctorQuestionListFragment.newInstance((this.model.doctorId));
    }

    @Override
    public int getCount() {
        // The pager only asks for positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 falls through the switch and returns null.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = detailFragment;
                break;
            case 1:
                fragment = questionFragment;
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching case keeps this empty title.
        CharSequence title = "";
        switch (position) {
            case 0:
                title = AppContext.getInstance().getString(R.string.tab_1);
                break;
            case 1:
                title = AppContext.getInstance().getString(R.string.tab_2);
                break;
            case 2:
                title = AppContext.getInstance().getString(R.string.tab_3);
                break;
        }
        return title;
    }
}
