/*
 * Reuses its parent's holder with another row layout, so that layout needs the same key and value
 * ids.
 */
package zj.health.patient.adapter;

import android.content.Context;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.model.KeyValueModel;

/**
 * The rows of a detail screen without the arrow.
 */
public class DetailKeyValueNoArrowAdapter extends DetailKeyValueAdapter {

	public DetailKeyValueNoArrowAdapter(Context context, List<KeyValueModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_detail_key_value_1;
	}
}
