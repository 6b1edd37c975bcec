/*
 * Sends the installed versionCode to the server as version_code and compares the answer's own
 * version_code with it. The answer's version_name and note fill the dialog, and its url is opened
 * through ACTION_VIEW. The callback does nothing in onFinish or onMessage.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;

import com.lanrelor.resource.R;
import com.yaming.httpclient.RequestCallback;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.utils.Toaster;

/**
 * Asks the server for the app's newest version (V001001). A newer one is offered in a dialog
 * whose OK opens its download address; an app that is up to date says so only when the user
 * asked (manual).
 */
public final class UpdateUitl {

	private UpdateUitl() {
	}

	public static void checkUpdate(final Activity activity, final boolean manual) {
		final int current;
		try {
			current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for the running app's own package; the checked exception is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
		AppHttpRequest request = new AppHttpRequest(activity, new RequestCallback() {

			@Override
			public Object parse(JSONObject json) {
				// The answer reaches onResult as the raw JSONObject.
				return json;
			}

			@Override
			public void onResult(Object result) {
				final JSONObject version = (JSONObject) result;
				// optInt gives 0 for a missing field, so an answer without version_code counts as
				// not newer. For example, with 12 installed, a server answer of 13 shows the
				// dialog, and 12 only shows the toast on a manual check.
				if (version.optInt("version_code") > current) {
					new AlertDialog.Builder(activity).setTitle(R.string.app_find_new_title)
							.setMessage(activity.getString(R.string.app_find_new, version.optString("version_name"),
									version.optString("note")))
							.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse(version.optString("url"))));
								}
							}).setNegativeButton(R.string.app_cancel, null).show();
				} else if (manual) {
					Toaster.show(activity, R.string.app_current_is_new);
				}
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onMessage(Message message) {
			}

			@Override
			public int getMode() {
				// 1 for a manual check and 0 otherwise, the same values RequestCallBackAdapter
				// gives with and without a loading text.
				return manual ? 1 : 0;
			}

			@Override
			public int modeOf(int code) {
				return getMode();
			}
		});
		request.api = "V001001";
		request.add("version_code", current);
		request.request();
	}
}
