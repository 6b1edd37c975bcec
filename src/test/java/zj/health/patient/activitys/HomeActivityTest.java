/*
 * Covers the home screen: banner pages from saved config and then from the server, the entry
 * buttons, back-to-exit, the update offer and auto-login. home() builds and sets up a new
 * HomeActivity on each call. Several tests depend on the server state set by ServerTest, or on
 * values saved in AppConfig or HomePageConfig before the activity is built.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.jiashan.R;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.online.activity.OnlineFacultyListActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zj.health.patient.ServerTest;

public class HomeActivityTest extends ServerTest {

	private static ActivityController<HomeActivity> home() {
		return Robolectric.buildActivity(HomeActivity.class).setup();
	}

	private static String note(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.home_header_text)).getText().toString();
	}

	@Test
	public void storedPagesFirstThenTheServersWithOneDotEach() throws Exception {
		// Two pages are saved locally and the server is stopped, so the offline screen can only
		// show the saved pages: two pages, two dots, and the first page's note.
		HomePageConfig.savePages(RuntimeEnvironment.getApplication(), new JSONArray()
				.put(new JSONObject().put("image", "").put("note", "旧的第一页"))
				.put(new JSONObject().put("image", "").put("note", "旧的第二页")));
		server.stop();
		HomeActivity offline = home().get();
		ViewPager pager = offline.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("旧的第一页", note(offline));
		assertEquals(2, ((ViewGroup) offline.findViewById(R.id.dots)).getChildCount());

		// This starts a new server and re-initialises AppConfig, so a second screen loads the
		// server's three pages and builds one dot for each.
		pointAppAtServer();
		HomeActivity online = home().get();
		ViewPager onlinePager = online.findViewById(R.id.pager);
		waitUntil(() -> onlinePager.getAdapter().getCount() == 3);
		assertEquals("门诊预约挂号全面开通", note(online));
		assertEquals(3, ((ViewGroup) online.findViewById(R.id.dots)).getChildCount());
		onlinePager.setCurrentItem(2);
		assertEquals("专家在线解答", note(online));
		// Advancing the main looper clock by five seconds lets the banner move on by itself; from
		// the last page it ends up back at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, onlinePager.getCurrentItem());
	}

	@Test
	public void everyItemOpensItsScreen() {
		HomeActivity home = home().get();
		// ids and screens are parallel arrays, so each click must start the class at the same
		// index.
		int[] ids = { R.id.home_item_1, R.id.home_item_2, R.id.home_item_3, R.id.home_item_4, R.id.home_item_5,
				R.id.home_item_6, R.id.home_item_7, R.id.home_item_8, R.id.home_more, R.id.home_login };
		Class<?>[] screens = { RegisterNoteActivity.class, ReportSearchActivity.class, SymptomCheckActivity.class,
				OnlineFacultyListActivity.class, DepartmentListActivity.class, HospitalWebDetailActivity.class,
				ArticleTabCategroryActivity.class, HealthCategoryActivity.class, MoreMainActivity.class, LoginActivity.class };
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals(home.getString(R.string.login_title), home.findViewById(R.id.home_login).getContentDescription());
		// After login(), the same button opens the user center instead of the login screen.
		login();
		home.findViewById(R.id.home_login).performClick();
		assertEquals(UserCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinThreeSecondsOrExitCloses() throws InterruptedException {
		HomeActivity home = home().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and shows the exit tip.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		// Once 3.1 seconds have passed, the next press again counts as a first press, giving a
		// second toast without finishing; the press right after it closes the screen.
		Thread.sleep(3100);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(home.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());

		ActivityController<HomeActivity> again = home();
		// A new intent closes the screen only when its "exit" extra is true.
		again.newIntent(new Intent().putExtra("exit", false));
		assertFalse(again.get().isFinishing());
		again.newIntent(new Intent().putExtra("exit", true));
		assertTrue(again.get().isFinishing());
	}

	@Test
	public void newerVersionIsOfferedAndTheSameOneIsSilent() {
		HomeActivity home = home().get();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.app_find_new_title), shadowOf(offer).getTitle().toString());
		// The server offers a newer version at startup, and accepting it opens the apk's URL with
		// ACTION_VIEW.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.url() + "files/jiashan-1.1.apk", download.getDataString());

		// Clearing the recorded dialogs means the null check below sees only dialogs from the
		// second screen.
		ShadowAlertDialog.reset();
		server.release(1, "1.0");
		int before = server.calls("V001001").size();
		home();
		waitUntil(() -> server.calls("V001001").size() > before);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// Waiting until LB001 has been called twice, once for each home screen built in this test,
		// gives the second screen's startup requests time to finish before checking that no dialog
		// appeared.
		waitUntil(() -> server.calls("LB001").size() == 2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void nextStartLogsInByItself() {
		// With these three values saved, the screen logs in by itself on start, swaps the button's
		// image, and changes its description to the user center title.
		AppConfig.put("auto_login", "1");
		AppConfig.put("user_name", "zhangsan");
		AppConfig.put("pass_word", "123456");
		HomeActivity home = home().get();
		ImageButton button = home.findViewById(R.id.home_login);
		waitUntil(() -> AppContext.isLogin);
		waitUntil(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.btn_user_logined_selector);
		assertTrue(AppContext.sessionKey.endsWith("zhangsan"));
		assertEquals(home.getString(R.string.user_center_title), button.getContentDescription());
	}
}
