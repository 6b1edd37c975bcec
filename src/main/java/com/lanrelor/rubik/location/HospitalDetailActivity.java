/*
 * Shows the hospital's details from HospitalDetailTask and links to two related screens. onCreate
 * wires the header, the five text views and the two buttons, then starts the request. onLoadFinish
 * keeps the HospitalDetail in hospital and fills in the texts. The nearby-places button needs that
 * stored object for its coordinates, so it does nothing until the details arrive. The floor guide
 * opens at any time.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.lanrelor.rubik.location.task.HospitalDetailTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * The hospital's details, loaded by HospitalDetailTask.
 */
public class HospitalDetailActivity extends BaseLoadViewActivity implements View.OnClickListener {

	TextView name;
	TextView level;
	TextView address;
	TextView phone;
	TextView introduction;
	/**
	 * This field is null until onLoadFinish runs; onClick checks it before reading the
	 * coordinates.
	 */
	HospitalDetail hospital;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_detail);
		new HeaderView(this).setTitle(R.string.hospital_detail_title);
		name = BK.findById(this, R.id.hospital_name);
		level = BK.findById(this, R.id.hospital_level);
		address = BK.findById(this, R.id.hospital_address);
		phone = BK.findById(this, R.id.hospital_phone);
		introduction = BK.findById(this, R.id.hospital_introduction);
		BK.findById(this, R.id.hospital_perihery).setOnClickListener(this);
		BK.findById(this, R.id.hospital_floor).setOnClickListener(this);
		new HospitalDetailTask(this, this).request.request();
	}

	@Override
	protected int getLoadingViewId() {
		return R.id.hospital_loading;
	}

	@Override
	protected int getContentViewId() {
		// These ids tell the base activity which view is the loading view and which holds the
		// content.
		return R.id.hospital_content;
	}

	@Override
	public void onLoadFinish(Object result) {
		hospital = (HospitalDetail) result;
		name.setText(hospital.name);
		level.setText(hospital.level);
		address.setText(hospital.address);
		phone.setText(hospital.phone);
		introduction.setText(hospital.introduction);
	}

	/**
	 * The floor guide, or the nearby places around the hospital's position once its details have
	 * arrived.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hospital_floor) {
			startActivity(new Intent(this, ListFloorFacultyActivity.class));
		} else if (hospital != null) {
			// Only the coordinates go along, and HospitalperiheryActivity reads them back as
			// doubles that default to 0.
			startActivity(new Intent(this, HospitalperiheryActivity.class)
					.putExtra("longitude", hospital.longitude).putExtra("latitude", hospital.latitude));
		}
	}
}
