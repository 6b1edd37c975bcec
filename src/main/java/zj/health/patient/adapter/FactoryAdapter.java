package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are one layout, each bound by a holder that the subclass makes.
 */
public abstract class FactoryAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected final LayoutInflater inflater;
	protected List<T> items;

	public FactoryAdapter(Context context, List<T> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolderFactory holder;
		if (view == null) {
			view = inflater.inflate(getLayoutId(), parent, false);
			holder = createViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolderFactory) view.getTag();
		}
		holder.bind(getItem(position));
		return view;
	}

	protected abstract int getLayoutId();

	protected abstract ViewHolderFactory createViewHolder(View view);

	/**
	 * Holds a row's views and fills them from one item.
	 */
	public interface ViewHolderFactory {
		void bind(Object item);
	}

	/**
	 * A holder that fills its row in onBind.
	 */
	public abstract static class ViewHolderFactoryAdapter implements ViewHolderFactory {

		@Override
		public void bind(Object item) {
			onBind(item);
		}

		public abstract void onBind(Object item);
	}
}
