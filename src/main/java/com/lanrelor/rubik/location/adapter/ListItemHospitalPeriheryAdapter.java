/*
 * Binds nearby-place rows for FactoryAdapter. createViewHolder builds a ViewHolder on each
 * list_item_hospital_perihery view. The holder's onBind sets the place's name, address and
 * distance.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of nearby places: name, address and distance.
 */
public class ListItemHospitalPeriheryAdapter extends FactoryAdapter<ListItemHospitalPeriheryModel> {

	public ListItemHospitalPeriheryAdapter(Context context, List<ListItemHospitalPeriheryModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_hospital_perihery;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView name;
		final TextView address;
		final TextView distance;

		/**
		 * The three views are found once per row, so rebinding a reused row only sets text.
		 */
		ViewHolder(View view) {
			name = BK.findById(view, R.id.perihery_name);
			address = BK.findById(view, R.id.perihery_address);
			distance = BK.findById(view, R.id.perihery_distance);
		}

		@Override
		public void onBind(Object item) {
			// The cast requires every item in the list to be a ListItemHospitalPeriheryModel.
			ListItemHospitalPeriheryModel model = (ListItemHospitalPeriheryModel) item;
			name.setText(model.name);
			address.setText(model.address);
			// The distance is shown as the model holds it, with no formatting here.
			distance.setText(model.distance);
		}
	}
}
