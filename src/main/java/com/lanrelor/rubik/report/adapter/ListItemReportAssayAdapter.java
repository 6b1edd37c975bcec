/*
 * Fills one row per assay report using the list_item_report layout, which the examination adapter
 * uses too. Each holder finds the name, code and date views once, and onBind puts the report's
 * name, barcode and audit time into them.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a patient's assay reports: the report's name, its barcode and when it was audited.
 */
public class ListItemReportAssayAdapter extends FactoryAdapter<PhysicalMircoAssayModel> {

	/** The patient code that the list was asked for. */
	public String patientCode;

	public ListItemReportAssayAdapter(Context context, List<PhysicalMircoAssayModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		// Same layout as ListItemReportExaminationAdapter, so report_item_name, report_item_code
		// and report_item_date must stay in it for both adapters.
		return R.layout.list_item_report;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView name;
		final TextView code;
		final TextView date;

		ViewHolder(View view) {
			name = BK.findById(view, R.id.report_item_name);
			code = BK.findById(view, R.id.report_item_code);
			date = BK.findById(view, R.id.report_item_date);
		}

		@Override
		public void onBind(Object item) {
			PhysicalMircoAssayModel model = (PhysicalMircoAssayModel) item;
			name.setText(model.name);
			code.setText(model.code);
			// The date column shows auditTime; sendTime does not appear in the row.
			date.setText(model.auditTime);
		}
	}
}
