/*
 * Shows either the diseases or the medicines from the local health database as key-value rows.
 * Both tabs use one click handler. onClick reads the whole chosen table, marks the tapped tab as
 * selected and the other not, then sets a new adapter on the list. onCreate calls that handler for
 * the disease tab, so the screen opens on diseases.
 */
package com.lanrelor.rubik.healthpedia;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.jiashan.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueNoArrowAdapter;
import zj.health.patient.db.HealthSqliteHealper;
import zj.health.patient.model.Disease;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.model.Medicine;

/**
 * 健康百科: the diseases or the medicines of the local health database.
 */
public class HealthCategoryActivity extends BaseActivity implements View.OnClickListener {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_health_category);
		new HeaderView(this).setTitle(R.string.healthpedia_title);
		listView = BK.findById(this, R.id.list_view);
		BK.findById(this, R.id.health_disease).setOnClickListener(this);
		BK.findById(this, R.id.health_medicine).setOnClickListener(this);
		// Starting through onClick sets the first list and the tab states exactly as a tap would.
		onClick(findViewById(R.id.health_disease));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		HealthSqliteHealper helper = HealthSqliteHealper.getHelper(this);
		List<KeyValueModel> rows = new ArrayList<>();
		try {
			if (v.getId() == R.id.health_disease) {
				for (Disease disease : (List<Disease>) helper.getDiseaseDao().queryForAll()) {
					KeyValueModel.add(rows, disease.name, disease.introduction);
				}
			} else {
				for (Medicine medicine : (List<Medicine>) helper.getMedicineDao().queryForAll()) {
					// Usage follows the introduction with no separator: introduction "A" and usage
					// "B" give "AB".
					KeyValueModel.add(rows, medicine.name, medicine.introduction + medicine.usage);
				}
			}
		} catch (SQLException e) {
			// A failed query ends in an unchecked exception rather than an empty list.
			throw new IllegalStateException(e);
		}
		findViewById(R.id.health_disease).setSelected(v.getId() == R.id.health_disease);
		findViewById(R.id.health_medicine).setSelected(v.getId() == R.id.health_medicine);
		listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
	}
}
