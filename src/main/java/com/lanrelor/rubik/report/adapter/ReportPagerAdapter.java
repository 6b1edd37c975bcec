/*
 * Supplies the two report search pages: each page is a ReportSearchFragment made with its position
 * as the type, and its tab title comes from the matching string resource.
 */
package com.lanrelor.rubik.report.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.ReportSearchFragment;

/**
 * The two search pages: assay reports (type 0), then examination reports (type 1).
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The page count is this array's length, so a new title adds a page whose position
	 * ReportSearchFragment must handle as a type.
	 */
	private static final int[] TITLES = { R.string.report_assay, R.string.report_examination };

	public ReportPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// position doubles as the search type, 0 for assay reports and 1 for examination reports.
		return ReportSearchFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are resolved through the app-wide AppContext instance, not a context passed in.
		return AppContext.getInstance().getString(TITLES[position]);
	}
}
