package zj.health.patient.activitys.base;

import android.os.Message;
import android.view.View;

import java.util.Collection;

import zj.health.patient.OnLoadingDialogListener;

/**
 * A screen that shows its loading in a view of its layout instead of a dialog: while loading, the
 * loading view stands in place of the content view; a result that is empty shows the empty view.
 * A screen without a content or empty view gives 0 for its id.
 */
public abstract class BaseLoadViewActivity extends BaseActivity implements OnLoadingDialogListener {

	protected abstract int getLoadingViewId();

	protected int getContentViewId() {
		return 0;
	}

	protected int getEmptyViewId() {
		return 0;
	}

	@Override
	public void showLoading() {
		setVisible(getLoadingViewId(), true);
		setVisible(getContentViewId(), false);
		setVisible(getEmptyViewId(), false);
	}

	public void hideLoading() {
		setVisible(getLoadingViewId(), false);
		setVisible(getContentViewId(), true);
	}

	@Override
	public void hideLoading(Message msg) {
		hideLoading();
	}

	@Override
	public void handleMessage(Object result) {
		hideLoading();
		boolean empty = result == null || result instanceof Collection && ((Collection<?>) result).isEmpty();
		setVisible(getEmptyViewId(), empty);
		setVisible(getContentViewId(), !empty);
		onLoadFinish(result);
	}

	private void setVisible(int id, boolean visible) {
		View view = id == 0 ? null : findViewById(id);
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
