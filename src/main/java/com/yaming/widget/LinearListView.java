/*
 * Lays out one child view per adapter row in a vertical LinearLayout. It rebuilds every row
 * whenever the adapter reports a change.
 */
package com.yaming.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of an adapter, for short lists inside a scrolling screen.
 */
public class LinearListView extends LinearLayout {

	private ListAdapter adapter;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * The observer moves from the old adapter to the new one, so a replaced adapter's later
	 * changes no longer rebuild this view.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	private void fill() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No view is reused: null is passed as convertView each time, so the adapter builds
			// every row fresh.
			addView(adapter.getView(i, null, this));
		}
	}
}
