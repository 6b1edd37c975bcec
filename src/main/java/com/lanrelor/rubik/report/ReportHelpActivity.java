/*
 * Shows one help page picked by the intent's "type" extra, and the header title and the picture
 * come from the same index into TITLES and PICTURES.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.ImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Where the barcode is on a report of the given type (0 to 4): its picture under its title.
 */
public class ReportHelpActivity extends BaseActivity {

	/**
	 * TITLES and PICTURES are parallel: entry i of each belongs to type i, so both need the same
	 * length and order.
	 */
	private static final int[] TITLES = { R.string.report_help_0, R.string.report_help_1, R.string.report_help_2,
			R.string.report_help_3, R.string.report_help_4 };
	private static final int[] PICTURES = { R.drawable.report_help_0, R.drawable.report_help_1,
			R.drawable.report_help_2, R.drawable.report_help_3, R.drawable.report_help_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report_help);
		// A missing extra gives type 0; a value below 0 or above 4 throws
		// ArrayIndexOutOfBoundsException at the TITLES lookup.
		int type = getIntent().getIntExtra("type", 0);
		new HeaderView(this).showBackButton().setTitle(TITLES[type]);
		ImageView picture = BK.findById(this, R.id.report_help_picture);
		picture.setImageResource(PICTURES[type]);
	}
}
