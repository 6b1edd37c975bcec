/*
 * Base list adapter whose items each report their own view type. getView inflates the layout for
 * that type only when no recycled view is given, creates a holder once and stores it as the view's
 * tag, then on every call has the holder bind the current item.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * 支持不同类型的工厂类
 */
public abstract class MultiTypeFactoryAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	public List items;

	public MultiTypeFactoryAdapter(Context context, List list) {
		this.inflater = LayoutInflater.from(context);
		this.items = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	private MultiTypeViewTypeListener getItemAt(int position) {
		// Every item must implement MultiTypeViewTypeListener, or this cast throws
		// ClassCastException.
		return (MultiTypeViewTypeListener) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		MultiTypeViewTypeListener dataModel = (MultiTypeViewTypeListener) items.get(position);
		return dataModel.getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		MultiTypeFactoryAdapter$MultiTypeViewHolderFactory vh;
		int ViewType = getItemViewType(position);
		// A recycled view reuses the holder in its tag without checking that it matches the
		// current view type.
		if (v == null) {
			v = inflater.inflate(getLayoutResId(ViewType), parent, false);
			vh = createViewHolder(v, ViewType);
			v.setTag(vh);
		} else {
			vh = (MultiTypeFactoryAdapter$MultiTypeViewHolderFactory) v.getTag();
		}
		vh.bindItem(getItemAt(position), position, this);
		return v;
	}

	/**
	 * 根据viewType返回layoutId
	 */
	protected abstract int getLayoutResId(int viewType);

	/**
	 * 创建View的Holder
	 */
	protected abstract MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View convertView, int viewType);
}
