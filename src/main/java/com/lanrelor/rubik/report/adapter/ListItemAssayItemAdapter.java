/*
 * Fills list rows for assay items. The row layout and the holder reach FactoryAdapter through the
 * two overrides, each ViewHolder looks up its four TextViews once per row view, and onBind writes
 * one AssayItemModel into them.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.AssayItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * An assay's items: name, result with its flag, unit and normal range.
 */
public class ListItemAssayItemAdapter extends FactoryAdapter<AssayItemModel> {

	public ListItemAssayItemAdapter(Context context, List<AssayItemModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_assay_item;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView name;
		final TextView result;
		final TextView unit;
		final TextView range;

		/**
		 * The four ids must exist in list_item_assay_item, since the holder looks them up in the
		 * row view.
		 */
		ViewHolder(View view) {
			name = BK.findById(view, R.id.assay_item_name);
			result = BK.findById(view, R.id.assay_item_result);
			unit = BK.findById(view, R.id.assay_item_unit);
			range = BK.findById(view, R.id.assay_item_range);
		}

		@Override
		public void onBind(Object item) {
			AssayItemModel model = (AssayItemModel) item;
			name.setText(model.name);
			// The flag is appended straight after the result, so "5.6" with flag "↑" shows as
			// "5.6↑"; an empty flag leaves the result alone.
			result.setText(model.result + model.flag);
			unit.setText(model.unit);
			range.setText(model.range);
		}
	}
}
