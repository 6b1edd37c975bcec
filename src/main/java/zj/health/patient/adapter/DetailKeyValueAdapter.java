/*
 * Shows KeyValueModel items through FactoryAdapter: this class gives the row layout and a holder
 * for each inflated row, and FactoryAdapter reuses that holder and calls onBind for each position.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.model.KeyValueModel;

/**
 * The rows of a detail screen: a label and its value, with an arrow.
 */
public class DetailKeyValueAdapter extends FactoryAdapter<KeyValueModel> {

	public DetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		// Subclasses change only this layout; any layout used must hold list_item_key and
		// list_item_value, which the holder looks up.
		return R.layout.list_item_detail_key_value;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView key;
		final TextView value;

		ViewHolder(View view) {
			key = BK.findById(view, R.id.list_item_key);
			value = BK.findById(view, R.id.list_item_value);
		}

		@Override
		public void onBind(Object item) {
			KeyValueModel model = (KeyValueModel) item;
			key.setText(model.key);
			value.setText(model.value);
		}
	}
}
