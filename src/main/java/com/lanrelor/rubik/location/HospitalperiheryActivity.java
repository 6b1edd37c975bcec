/*
 * Shows nearby places of one kind at a time and opens a tapped place in a map app. Each button in
 * KINDS puts a HospitalperiheryFragment for its flag into the list container, with the coordinates
 * from the starting intent. While the activity is resumed it is registered on the shared bus.
 * onLocation turns each LocationEvent into a geo: view intent.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.squareup.otto.Subscribe;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The places near the hospital [longitude, latitude], one kind at a time (flag 1 parking, 2
 * pharmacies, 3 hotels); a tapped place opens in the device's map app.
 */
public class HospitalperiheryActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * The order of this array fixes the flags: index i gives flag i + 1, so parking is 1, pharmacy
	 * 2 and hotel 3.
	 */
	private static final int[] KINDS = { R.id.perihery_parking, R.id.perihery_pharmacy, R.id.perihery_hotel };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_perihery);
		new HeaderView(this).setTitle(R.string.hospital_perihery);
		for (int id : KINDS) {
			findViewById(id).setOnClickListener(this);
		}
		// After recreation the fragment manager restores the shown fragment, so a new one is added
		// only on the first start.
		if (savedInstanceState == null) {
			show(1);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < KINDS.length; i++) {
			if (KINDS[i] == v.getId()) {
				// Tapping the pharmacy button, at index 1, shows flag 2.
				show(i + 1);
			}
		}
	}

	private void show(int flag) {
		getSupportFragmentManager().beginTransaction().replace(R.id.list_container, HospitalperiheryFragment.newInstance(
				flag, getIntent().getDoubleExtra("longitude", 0), getIntent().getDoubleExtra("latitude", 0))).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means location events are handled only
		// while this screen is in front.
		BusProvider.getInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onLocation(LocationEvent event) {
		// A geo: URI lists latitude first, then longitude.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + event.latitude + "," + event.longitude)));
	}
}
