package com.yaming.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list shown under a view. Its layout holds a ListView (listViewId); each row is
 * itemLayoutId with its text in itemTextId. A picked row closes the popup and goes to the
 * listener.
 */
public class TitlePopup extends PopupWindow {

	/**
	 * Hears which row was picked.
	 */
	public interface OnItemOnClickListener {
		void onItemClick(ActionItem item, int position);
	}

	private final Context context;
	private final View content;
	private final List<ActionItem> items = new ArrayList<ActionItem>();

	public OnItemOnClickListener listener;
	/** How many rows show before the list scrolls; 0 shows them all. */
	public int lineCount;
	public int listViewId;
	public int itemLayoutId;
	public int itemTextId;

	public TitlePopup(Context context, int layoutId) {
		super(context);
		this.context = context;
		content = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(content);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setItems(String[] titles) {
		items.clear();
		for (String title : titles) {
			items.add(new ActionItem(title));
		}
	}

	/**
	 * Shows the list under the anchor; the second view is the one whose width the popup takes
	 * when no width was set.
	 */
	public void show(View anchor, View widthOf) {
		ListView list = (ListView) content.findViewById(listViewId);
		List<CharSequence> titles = new ArrayList<CharSequence>();
		for (ActionItem item : items) {
			titles.add(item.title);
		}
		list.setAdapter(new ArrayAdapter<CharSequence>(context, itemLayoutId, itemTextId, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				if (listener != null) {
					listener.onItemClick(items.get(position), position);
				}
			}
		});
		if (getWidth() <= 0) {
			setWidth(widthOf.getWidth());
		}
		if (lineCount > 0 && items.size() > lineCount) {
			setHeight(lineCount * (int) (48 * context.getResources().getDisplayMetrics().density));
		}
		showAsDropDown(anchor);
	}
}
