/*
 * Searches the local health database for diseases whose symptoms text contains what the user
 * typed, and lists each one's name against its treating department. onCreate wires the input, the
 * list and the submit button. Each submit click runs the query on the main thread and replaces the
 * list's adapter.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.j256.ormlite.stmt.SelectArg;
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
import zj.health.patient.utils.Toaster;

/**
 * 自我诊断: the diseases of the local health database whose symptoms hold the symptom typed in,
 * each with the department that treats it.
 */
public class SymptomCheckActivity extends BaseActivity implements View.OnClickListener {

	EditText symptomInput;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_symptom_check);
		new HeaderView(this).setTitle(R.string.symptom_title);
		symptomInput = BK.findById(this, R.id.symptom_input);
		listView = BK.findById(this, R.id.list_view);
		// When the adapter has no rows, the list hides and this empty view shows instead, which is
		// what a search with no match displays.
		listView.setEmptyView(findViewById(R.id.emptyview));
		BK.findById(this, R.id.submit).setOnClickListener(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		String symptom = symptomInput.getText().toString().trim();
		// Input of only spaces trims to empty and stops here with a toast, so the query never runs
		// as a bare "%%" that would match every disease.
		if (TextUtils.isEmpty(symptom)) {
			Toaster.show(this, R.string.symptom_empty);
			return;
		}
		List<KeyValueModel> rows = new ArrayList<>();
		try {
			// The symptom is wrapped in % on both sides, so typing "cough" matches any symptoms
			// text that contains it anywhere; SelectArg binds it as a query argument instead of
			// pasting it into the SQL.
			List<Disease> diseases = HealthSqliteHealper.getHelper(this).getDiseaseDao().queryBuilder().where()
					.like("symptoms", new SelectArg("%" + symptom + "%")).query();
			for (Disease disease : diseases) {
				KeyValueModel.add(rows, disease.name, disease.department);
			}
		} catch (SQLException e) {
			// A database failure is rethrown unchecked out of onClick, so the list keeps whatever
			// adapter it had before.
			throw new IllegalStateException(e);
		}
		listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
	}
}
