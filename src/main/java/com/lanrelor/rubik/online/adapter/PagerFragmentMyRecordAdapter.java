/*
 * Pages a ViewPager among three question-record lists, each a MyQuestionRecordFragment created in
 * the constructor with the argument "1", "2" or "3" in page order. getItem returns those fixed
 * instances by position, and page titles come from three string resources through the application
 * context.
 */
package com.lanrelor.rubik.online.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.fragment.MyQuestionRecordFragment;

import java.util.ArrayList;

public class PagerFragmentMyRecordAdapter extends FragmentPagerAdapter {
    /**
     * Page position is the list index, so position 0 is the fragment made with "1".
     */
    private ArrayList fragments = new ArrayList();

    public PagerFragmentMyRecordAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(MyQuestionRecordFragment.newInstance("1"));
        fragments.add(MyQuestionRecordFragment.newInstance("2"));
        fragments.add(MyQuestionRecordFragment.newInstance("3"));

    }

    @Override
    public int getCount() {
        // Fixed at 3 to match the three fragments added in the constructor; a larger position
        // would make getItem throw IndexOutOfBoundsException.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching case keeps this empty title.
        CharSequence title = "";
        switch (position) {
            case 0:
                title = AppContext.getInstance().getString(R.string.online_1);
                break;
            case 1:
                title = AppContext.getInstance().getString(R.string.online_2);
                break;
            case 2:
                title = AppContext.getInstance().getString(R.string.online_3);
                break;
        }
        return title;
    }
}
