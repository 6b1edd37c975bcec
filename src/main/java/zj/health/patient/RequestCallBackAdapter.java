package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.yaming.httpclient.RequestCallback;

import zj.health.patient.ui.PagedItemFragment;

/**
 * The base of the app's tasks: a request's callback bound to the screen (target) that shows its
 * result. Unless a task hands the result on itself, it reaches target.handleMessage.
 */
public abstract class RequestCallBackAdapter implements RequestCallback {

	protected final Activity context;
	public final Object target;

	public RequestCallBackAdapter(Activity context, Object target) {
		this.context = context;
		this.target = target;
	}

	@Override
	public void onResult(Object result) {
		if (target instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) target).handleMessage(result);
		}
	}

	@Override
	public void onFinish() {
	}

	/**
	 * A paged list hears of every answer, failed ones included.
	 */
	@Override
	public void onMessage(Message message) {
		if (target instanceof PagedItemFragment) {
			((PagedItemFragment<?>) target).handleMessage(message);
		}
	}

	@Override
	public int getMode() {
		return getLoadingTextId() < 0 ? 0 : 1;
	}

	@Override
	public int modeOf(int code) {
		return getMode();
	}

	/**
	 * The text shown while loading: 0 the default one, -1 no loading shown.
	 */
	public int getLoadingTextId() {
		return 0;
	}

	/**
	 * The text shown when the request fails: -1 the server's own message.
	 */
	public int getErrorTextId() {
		return -1;
	}
}
