package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.R;

import zj.health.patient.ui.TextWatcherAdapter;

/**
 * The search bar of a screen's layout (layout_search): its text goes to onSearchListener when its
 * button is pressed, or, with localSearch, on every change.
 */
public class CustomSearchView implements View.OnClickListener {

	/**
	 * Hears a search.
	 */
	public interface OnSearchListener {
		void onSearch(String query);
	}

	public OnSearchListener onSearchListener;
	/** True searches as the user types, for lists that are filtered in memory. */
	public boolean localSearch;

	private final View bar;
	private final EditText input;

	public CustomSearchView(Activity activity) {
		bar = activity.findViewById(R.id.search_bar);
		input = (EditText) activity.findViewById(R.id.search_edit);
		activity.findViewById(R.id.search_button).setOnClickListener(this);
		input.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				if (localSearch) {
					search();
				}
			}
		});
	}

	public CustomSearchView setVisible(boolean visible) {
		bar.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public CustomSearchView setHint(int resId) {
		input.setHint(resId);
		return this;
	}

	@Override
	public void onClick(View v) {
		search();
	}

	private void search() {
		if (onSearchListener != null) {
			onSearchListener.onSearch(input.getText().toString().trim());
		}
	}
}
