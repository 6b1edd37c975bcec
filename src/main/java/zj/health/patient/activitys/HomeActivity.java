/*
 * The home screen. An auto-looping pager shows pages first from stored config, then replaces them
 * with the list returned by the LB001 request. A row of dots tracks the page count. When auto
 * login is configured and the user is logged out, it also sends a login request and refreshes the
 * user button on its message. Looping runs only between onResume and onPause. Back must be pressed
 * twice within three seconds to leave.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.jiashan.R;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.model.UserModel;
import com.yaming.httpclient.RequestCallback;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.utils.AesUtils;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends Activity {
	TextView note;
	TableRow dotRow;
	AutoLoopViewPager pager;
	ImageButton home;
	ImageView dot1;

	private HomePagerAdapter mHomePagerAdapter;

	/**
	 * Filled by HomePageConfig.loadPages before the first adapter is built.
	 */
	private SparseArray pageitem = new SparseArray();
	private long mPageDelayMs = 50L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);
		// Must run before the pager calls below, because pager and note are assigned by the
		// injection.
		BK.inject(this);

		pager.setNoteText(note);
		pager.setFocused(R.drawable.bg_dot_focused);
		pager.setNormal(R.drawable.bg_dot_normal);
		HomePageConfig.loadPages(this, pageitem);

		mHomePagerAdapter = new HomePagerAdapter(this, pageitem);

		pager.setAdapter(mHomePagerAdapter);
		// pageitem is never null here, so one dot per stored page is drawn before the server list
		// arrives. onResult replaces them with one dot per page.
		if (pageitem != null) {
			addDots(pageitem.size());
		}

		mHomePagerAdapter.refresh();
		pager.setChange(true);

		AppHttpRequest mAppHttpRequest = new AppHttpRequest(this, new RequestCallback() {

			@Override
			public Object parse(JSONObject jb) {
				return jb;
			}

			@Override
			public void onResult(Object s) {
				JSONObject jb = (JSONObject) s;
				SparseArray page = new SparseArray();

				JSONArray pageList = jb.optJSONArray("list");
				// The server list is saved first and then read back through loadPages, so the new
				// adapter uses the same page format as the stored pages.
				HomePageConfig.savePages(getApplicationContext(), pageList);

				HomePageConfig.loadPages(HomeActivity.this, page);

				HomePagerAdapter mAdapter = new HomePagerAdapter(HomeActivity.this, page);
				pager.setAdapter(mAdapter);
				// A response without "list" keeps the stored pages and their dots.
				if (pageList != null) {
					addDots(pageList.length());
				}
				mAdapter.refresh();
				pager.setChange(true);
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onMessage(Message message) {
			}

			@Override
			public int getMode() {
				return 0;
			}

			@Override
			public int modeOf(int i) {
				return 0;
			}
		});

		mAppHttpRequest.api = "LB001";
		mAppHttpRequest.add("client_type", 0);
		mAppHttpRequest.request();

		UpdateUitl.checkUpdate(this, false);
		AppConfig.init(this);
		// Runs only when the stored flag equals "1" and no session exists yet, so a user who is
		// already logged in is not logged in again.
		if ("1".equals(AppConfig.get("auto_login")) && !AppContext.isLogin) {
			AppHttpRequest mAppHttpRequest2 = new AppHttpRequest(this, new RequestCallback() {

				@Override
				public Object parse(JSONObject jb) {
					// Parsing itself marks the user as logged in and stores the session key;
					// onResult does nothing further.
					AppContext.sessionKey = jb.optString("S");
					AppContext.isLogin = true;
					if (jb.has("user")) {
						return new UserModel(jb.optJSONObject("user"));
					} else {
						return new UserModel(jb);
					}

				}

				@Override
				public void onResult(Object s) {

				}

				@Override
				public void onFinish() {

				}

				@Override
				public void onMessage(Message message) {
					// The user button is refreshed here, after the login request reports back.
					refreshLoginState();

				}

				@Override
				public int getMode() {
					return 0;
				}

				@Override
				public int modeOf(int i) {
					return 0;
				}
			});

			mAppHttpRequest2.api = "U001003";

			mAppHttpRequest2.add("login_name", AppConfig.get("user_name"));
			// The stored password is not sent as is: AesUtils encrypts it using both stored values
			// and the result is encoded.
			mAppHttpRequest2.add("password", AesUtils.encode(
					AesUtils.encrypt(AppConfig.get("user_name"), AppConfig.get("pass_word"))));
			mAppHttpRequest2.add("type", "1");
			mAppHttpRequest2.request();
		}

	}

	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// A new intent carrying exit=true closes this screen, and one without the extra leaves
			// it open.
			boolean exit = intent.getBooleanExtra("exit", false);
			if (exit) {
				this.finish();
			}
		}
	}

	@Override protected void onResume() {
		super.onResume();

		// The loop starts only when the pager's autoLoop flag is set, but onPause stops it in
		// every case.
		if (pager.autoLoop) {
			pager.startLoop();
		}
		// Run on every resume, so a login or logout made on another screen shows up here.
		refreshLoginState();
	}

	@Override protected void onPause() {
		super.onPause();
		pager.stopLoop();
	}

	final void refreshLoginState() {
		if (!AppContext.isLogin) {
			home.setImageResource(R.drawable.btn_user_unlogin_selector);
			home.setContentDescription(getString(R.string.login_title));
		} else {
			home.setImageResource(R.drawable.btn_user_logined_selector);
			home.setContentDescription(getString(R.string.user_center_title));
		}
	}

	public void selftest(View v) {
		startActivity(new Intent(HomeActivity.this, SymptomCheckActivity.class));
	}

	private long lastBackPressTime;

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Press at t=10000 ms: the gap from 0 is large, so a toast appears and true is
			// returned. A press at 12000 (gap 2000) finishes the activity and returns false. A
			// press at 14000 instead would start a new window. Other keys return false.
			if (System.currentTimeMillis() - lastBackPressTime < 3000) {
				this.finish();
			} else {
				lastBackPressTime = System.currentTimeMillis();
				Toaster.show(this, R.string.exit_tip);
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the dots in the row and in the pager's dot list; a count of zero or less leaves
	 * none. Sizes and margins are in pixels, and only the first dot starts focused.
	 */
	final void addDots(int count) {
		// 先清空原来的
		dotRow.removeAllViews();
		pager.getDots().clear();
		if (count <= 0) {
			return;
		}
		for (int index = 0; index < count; index++) {
			ImageView dot = new ImageView(HomeActivity.this);
			dot.setAdjustViewBounds(true);
			if (index == 0) {
				dot.setImageResource(R.drawable.bg_dot_focused);
			} else {
				dot.setImageResource(R.drawable.bg_dot_normal);
			}
			// Each dot is 15 by 15 pixels with a 7 pixel left margin, centered vertically in the
			// row.
			TableRow.LayoutParams lp = new TableRow.LayoutParams(15, 15);
			lp.leftMargin = 7;
			lp.gravity = Gravity.CENTER_VERTICAL;
			dotRow.addView(dot, lp);
			pager.dotViews.add(dot);
		}
	}
}
