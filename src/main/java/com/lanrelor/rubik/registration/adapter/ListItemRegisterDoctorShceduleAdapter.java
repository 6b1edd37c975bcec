/*
 * Binds a doctor's schedules to rows built from list_item_register_doctor_schedule. FactoryAdapter
 * inflates the layout named by getLayoutId and gets a holder from createViewHolder. onBind casts
 * each item to ListItemRegisterDoctorSchedule and fills the date and fee text views.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a doctor's schedules: day, period and fee.
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter<ListItemRegisterDoctorSchedule> {

	public ListItemRegisterDoctorShceduleAdapter(Context context, List<ListItemRegisterDoctorSchedule> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_register_doctor_schedule;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView date;
		final TextView fee;

		/**
		 * The views are looked up once, when the holder is made for a row view.
		 */
		ViewHolder(View view) {
			date = BK.findById(view, R.id.register_schedule_date);
			fee = BK.findById(view, R.id.register_schedule_fee);
		}

		@Override
		public void onBind(Object item) {
			ListItemRegisterDoctorSchedule model = (ListItemRegisterDoctorSchedule) item;
			// Day and period are joined by three spaces, e.g. "Mon" and "AM" show as "Mon   AM".
			date.setText(model.scheduleDate + "   " + model.schedulePeriod);
			// The fee String is put into the R.string.fee format; extraFee is not shown.
			fee.setText(fee.getContext().getString(R.string.fee, model.fee));
		}
	}
}
