/*
 * Binds a culture's antibiotic rows: the list_item_assay_mirco layout is given to FactoryAdapter,
 * and each ViewHolder finds three TextViews once and fills them from an AssayMircoItemModel.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.AssayMircoItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * A culture's micro items: antibiotic, result and sensitivity.
 */
public class ListItemReportAssayMircoAdapter extends FactoryAdapter<AssayMircoItemModel> {

	public ListItemReportAssayMircoAdapter(Context context, List<AssayMircoItemModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_assay_mirco;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView name;
		final TextView result;
		final TextView sensitivity;

		ViewHolder(View view) {
			// Reuses the id names assay_item_name and assay_item_result from the plain item row,
			// so those ids must also exist in list_item_assay_mirco.
			name = BK.findById(view, R.id.assay_item_name);
			result = BK.findById(view, R.id.assay_item_result);
			sensitivity = BK.findById(view, R.id.assay_item_sensitivity);
		}

		@Override
		public void onBind(Object item) {
			AssayMircoItemModel model = (AssayMircoItemModel) item;
			name.setText(model.name);
			// The result is shown as is, with no flag appended, unlike the plain assay item row.
			result.setText(model.result);
			sensitivity.setText(model.sensitivity);
		}
	}
}
