/*
 * Binds a department's doctors to rows built from list_item_register_doctors. Each row shows the
 * doctor's name, the position and the registrations left. FactoryAdapter takes the layout from
 * getLayoutId and a holder from createViewHolder, whose onBind fills the three text views from a
 * ListItemRegisterDoctorModel.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a department's doctors: name, position and the registrations left.
 */
public class ListItemRegisterScheduleAdapter extends FactoryAdapter<ListItemRegisterDoctorModel> {

	public ListItemRegisterScheduleAdapter(Context context, List<ListItemRegisterDoctorModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_register_doctors;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView name;
		final TextView position;
		final TextView remain;

		/**
		 * The three views are found once per row view and reused on each bind.
		 */
		ViewHolder(View view) {
			name = BK.findById(view, R.id.register_doctor_name);
			position = BK.findById(view, R.id.register_doctor_position);
			remain = BK.findById(view, R.id.register_doctor_remain);
		}

		@Override
		public void onBind(Object item) {
			ListItemRegisterDoctorModel model = (ListItemRegisterDoctorModel) item;
			name.setText(model.doctorName);
			position.setText(model.doctorPosition);
			// remain is an int put into the R.string.register_remain format. For example, 5 fills
			// the format's slot with 5, and a missing "remain" in the JSON shows 0.
			remain.setText(remain.getContext().getString(R.string.register_remain, model.remain));
		}
	}
}
