/*
 * Shows the floor guide's two kinds of row. getLayoutResId picks list_item_floor for view type 0
 * and list_item_floor_faculty for any other type. createViewHolder binds a model's text into the
 * floor_text view of either layout.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

/**
 * Floor rows (view type 0) and faculty rows (view type 1), each in its own layout.
 */
public class ListItemFloorFacultyAdapter extends MultiTypeFactoryAdapter {

	public ListItemFloorFacultyAdapter(Context context, List<ListItemFloorFacultyModel> items) {
		super(context, items);
	}

	@Override
	public int getViewTypeCount() {
		// This count must cover every view type that getLayoutResId gets, because list views reuse
		// rows per type.
		return 2;
	}

	@Override
	public int getLayoutResId(int viewType) {
		return viewType == 0 ? R.layout.list_item_floor : R.layout.list_item_floor_faculty;
	}

	@Override
	public MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view, int viewType) {
		// The text view is found once per view and captured by the holder, so binding only sets
		// text.
		final TextView text = (TextView) view.findViewById(R.id.floor_text);
		return new MultiTypeFactoryAdapter$MultiTypeViewHolderFactory() {
			@Override
			public void bindItem(Object item, int position, MultiTypeFactoryAdapter adapter) {
				text.setText(((ListItemFloorFacultyModel) item).text);
			}
		};
	}
}
