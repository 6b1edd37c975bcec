package zj.health.patient.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.activitys.base.BaseFragment;

/**
 * A list that its task fills one page after another: the first page when the fragment's activity
 * is created or on refresh, the next one when the list is scrolled to its end. While a page loads
 * the list's foot shows a progress; a list that stays empty shows the empty text, or the server's
 * message when the request failed.
 */
public abstract class PagedItemFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener {

	protected List<T> items;
	protected ListView listView;
	private TextView emptyView;
	private View footView;
	private BaseAdapter adapter;
	private ListPagerRequestListener requestListener;
	private boolean loading;
	private boolean refreshPending;
	private int emptyTextId = R.string.list_no_data;

	protected abstract List<T> createItemList();

	protected abstract ListPagerRequestListener createRequestListener();

	protected abstract BaseAdapter createAdapter(List<T> items);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_fragment_list, container, false);
		listView = (ListView) view.findViewById(android.R.id.list);
		emptyView = (TextView) view.findViewById(android.R.id.empty);
		footView = inflater.inflate(R.layout.list_view_foot, listView, false);
		listView.addFooterView(footView, null, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		items = createItemList();
		adapter = createAdapter(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		requestListener = createRequestListener();
		refresh();
	}

	/**
	 * Empties the list and loads its first page again; while a page is loading, once it has ended
	 * (its items are dropped).
	 */
	public void refresh() {
		if (requestListener == null) {
			return;
		}
		if (loading) {
			refreshPending = true;
			return;
		}
		items.clear();
		adapter.notifyDataSetChanged();
		requestListener.resetPage();
		loadNextPage();
	}

	private void loadNextPage() {
		if (loading || !requestListener.hasMorePages()) {
			return;
		}
		loading = true;
		emptyView.setVisibility(View.GONE);
		footView.setVisibility(View.VISIBLE);
		requestListener.loadNextPage();
	}

	/**
	 * A page has arrived: its items go to the end of the list.
	 */
	public void onDataLoaded(List<T> data) {
		if (refreshPending) {
			return;
		}
		if (data != null) {
			items.addAll(data);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A request has ended, well or not; msg.what is the server's code and msg.obj its message.
	 */
	public void handleMessage(Message msg) {
		loading = false;
		if (refreshPending) {
			refreshPending = false;
			refresh();
			return;
		}
		if (getActivity() == null) {
			return;
		}
		footView.setVisibility(View.GONE);
		if (items.isEmpty()) {
			if (msg.what == 0) {
				emptyView.setText(emptyTextId);
			} else {
				emptyView.setText(String.valueOf(msg.obj));
			}
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	public void setEmptyText(int resId) {
		emptyTextId = resId;
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * Rows can be opened once the list holds items.
	 */
	protected boolean isItemClickable() {
		return items != null && !items.isEmpty();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		handleItemClick((ListView) parent, view, position, id);
	}

	public void handleItemClick(ListView l, View v, int position, long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!items.isEmpty() && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadNextPage();
		}
	}
}
