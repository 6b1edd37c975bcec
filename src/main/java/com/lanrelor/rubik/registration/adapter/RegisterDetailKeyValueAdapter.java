/*
 * Shows a registration's key and value rows with DetailKeyValueAdapter's behaviour, using
 * list_item_register_detail_key_value as the row layout.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * The rows of a registration's details.
 */
public class RegisterDetailKeyValueAdapter extends DetailKeyValueAdapter {

	public RegisterDetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
		super(context, items);
	}

	/**
	 * This is the only override; binding stays with the base adapter.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.list_item_register_detail_key_value;
	}
}
