/*
 * Opens the hospital's page at AppConfig.hospitalUrl by putting in the intent extras that
 * WebClientActivity reads.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import zj.health.patient.activitys.WebClientActivity;

/**
 * The hospital's web page (AppConfig.hospitalUrl) as a WebClientActivity page.
 */
public class HospitalWebDetailActivity extends WebClientActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are set before super.onCreate, so the base activity finds them when it
		// starts.
		getIntent().putExtra("type", 1).putExtra("url", AppConfig.hospitalUrl)
				.putExtra("name", getString(R.string.hospital_detail_title));
		super.onCreate(savedInstanceState);
	}
}
