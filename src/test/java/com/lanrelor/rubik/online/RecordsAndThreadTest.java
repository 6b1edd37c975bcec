/*
 * Walks a signed-in user through the three record tabs, the question thread, the rating screen and
 * the failure paths, all against the test server. The rows are read through rowText, which binds a
 * fresh row from the adapter each time. firstTab finds the first pager page by its fragment tag
 * and waits for its rows. The thread tests check row view types, the picture viewer launch, voice
 * playback from a cached file, text and picture replies, and closing the question. Other tests
 * cover a voice download that fails twice, a question id taken from shared preferences, a reply
 * refused for a second user's session, and the rating form with its empty-comment refusal.
 */
package com.lanrelor.rubik.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.activity.MyRecordsPagerActivity;
import com.lanrelor.rubik.online.activity.QuestionCommentActivity;
import com.lanrelor.rubik.online.activity.QuestionDetailActivity;
import com.lanrelor.rubik.online.activity.ShowImgActivity;
import com.lanrelor.rubik.online.adapter.ListItemAskOnlineQustionAnswerListAdapter;
import com.lanrelor.rubik.online.model.OnlineQustionDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import zj.health.patient.ServerTest;
import zj.health.patient.utils.AdapterUtils;

public class RecordsAndThreadTest extends ServerTest {


	/**
	 * Binding with a null convertView yields a new row filled by the adapter, so the text does not
	 * depend on whether the ListView has laid out its children.
	 */
	private static String rowText(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ListView firstTab(MyRecordsPagerActivity records) {
		// FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager id
		// and the page index, so index 0 picks the first tab.
		View page = ((FragmentActivity) records).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		ListView list = page.findViewById(android.R.id.list);
		// The records load in the background; two or more rows shows the fixture list has arrived.
		waitUntil(() -> list.getAdapter().getCount() >= 2);
		return list;
	}

	@Test
	public void threeRecordTabsOpenThreadAndRating() {
		login();
		MyRecordsPagerActivity records = Robolectric.buildActivity(MyRecordsPagerActivity.class).setup().get();
		// the doctor has answered and the thread was not opened since: the row is marked
		View unread = firstTab(records).getAdapter().getView(0, null, firstTab(records));
		// msg_icon is the unread mark; the fixture's first record has an answer that has not been
		// read yet.
		assertEquals(View.VISIBLE, unread.findViewById(R.id.msg_icon).getVisibility());
		// The tab strip wraps its tab views in a single child, so the tabs are the children of
		// child 0.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) records.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		android.support.v4.view.ViewPager pager = records.findViewById(R.id.pager);
		// One expected first-row text per tab, in tab order, each in the form of a name, a bar and
		// the question.
		String[] expected = { "王建国 | 最近头晕，血压150/95，需要吃药吗？", "王建国 | 空腹血糖6.5正常吗？", "王建国 | 感冒发烧怎么办？" };
		for (int tab = 0; tab < 3; tab++) {
			tabs.getChildAt(tab).performClick();
			assertEquals(tab, pager.getCurrentItem());
			View page = ((FragmentActivity) records).getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
			ListView list = page.findViewById(android.R.id.list);
			// Each tab's page loads on its own after the click, so every tab waits for its own
			// rows.
			waitUntil(() -> list.getAdapter().getCount() >= 2);
			assertEquals(expected[tab], rowText(list, 0, R.id.content));
			if (tab == 0) {
				shadowOf(list).performItemClick(0);
				Intent thread = shadowOf(records).getNextStartedActivity();
				assertEquals(QuestionDetailActivity.class.getName(), thread.getComponent().getClassName());
				// The thread launch carries the record id 1 and its status code "01", which the
				// thread tests below reuse directly.
				assertEquals(1, thread.getIntExtra("param_id", 0));
				assertEquals("01", thread.getStringExtra("status"));
				ListView answers = Robolectric.buildActivity(QuestionDetailActivity.class, thread).setup().get()
						.findViewById(android.R.id.list);
				// The fixture thread has five entries, the count the thread tests start from.
				waitUntil(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 5);
			} else if (tab == 1) {
				View row = list.getAdapter().getView(0, null, list);
				// give_point is the rate button, shown on the second tab's records that still
				// await a rating.
				row.findViewById(R.id.give_point).performClick();
				Intent rate = shadowOf(records).getNextStartedActivity();
				assertEquals(QuestionCommentActivity.class.getName(), rate.getComponent().getClassName());
				assertEquals(2, rate.getIntExtra("param_id", 0));
				// the row recycled for an answered record keeps nothing of the one to rate
				ListView answered = firstTab(records);
				// Rebinding the same row object from the first tab's adapter checks that getView
				// resets the visibilities set for the other kind of record.
				answered.getAdapter().getView(0, row, answered);
				assertEquals(View.GONE, row.findViewById(R.id.give_point).getVisibility());
				assertEquals(View.VISIBLE, row.findViewById(R.id.online_statue).getVisibility());
			}
		}
		// A newly built records screen gets its rows again, and the earlier thread opening has
		// turned the mark INVISIBLE.
		ListView reread = firstTab(Robolectric.buildActivity(MyRecordsPagerActivity.class).setup().get());
		assertEquals(View.INVISIBLE, reread.getAdapter().getView(0, null, reread).findViewById(R.id.msg_icon).getVisibility());
	}

	@Test
	public void threadShowsTextPictureAndVoiceTakesRepliesAndCloses() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login();
		org.robolectric.android.controller.ActivityController<QuestionDetailActivity> controller = Robolectric
				.buildActivity(QuestionDetailActivity.class, new Intent().putExtra("param_id", 1).putExtra("status", "01"))
				.setup();
		QuestionDetailActivity thread = controller.get();
		ListView list = thread.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Expected view type per row index, for the five fixture rows in order.
		int[] types = { 0, 1, 2, 3, 8 };
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], list.getAdapter().getItemViewType(i));
		}
		assertEquals("建议先连续测量一周血压。", rowText(list, 2, R.id.content));
		// The fixture thread holds no rating entry, so a single view-type-4 model is bound through
		// a separate adapter to check its content view.
		OnlineQustionDetailModel rating = new OnlineQustionDetailModel();
		rating.viewType = 4;
		rating.content = "解答很清楚";
		View ratingRow = new ListItemAskOnlineQustionAnswerListAdapter(thread, List.of(rating), 1).getView(0, null, list);
		assertEquals("解答很清楚", ((TextView) ratingRow.findViewById(R.id.content)).getText().toString());

		View picture = list.getAdapter().getView(3, null, list).findViewById(R.id.show_img);
		picture.performClick();
		Intent show = shadowOf(thread).getNextStartedActivity();
		assertEquals(ShowImgActivity.class.getName(), show.getComponent().getClassName());
		assertEquals(server.url() + "files/question_1.png", show.getStringExtra("img_url"));

		String voiceUrl = server.url() + "files/voice_1.amr";
		// The adapter caches a voice file in mediaDir under AdapterUtils.toFileName of its URL
		// plus ".amr", so the test computes the same path.
		File voice = new File(AppContext.getInstance().mediaDir, AdapterUtils.toFileName(voiceUrl) + ".amr");
		// Robolectric's shadow media player only plays data sources it has media info for; 5000 ms
		// is the duration it will report.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		View voiceRow = list.getAdapter().getView(4, null, list);
		// The 5000 ms duration shows as "5秒", that is, 5 seconds.
		assertEquals("5秒", ((TextView) voiceRow.findViewById(R.id.online_answer_voice_time)).getText().toString());
		voiceRow.findViewById(R.id.online_answer_frame).performClick();
		AnimationDrawable animation = (AnimationDrawable) voiceRow.findViewById(R.id.online_answer_voice).getBackground();
		// The voice icon's frame animation runs while playback is going on.
		waitUntil(animation::isRunning);
		// The AMR file header alone takes six bytes, so a longer file means real audio was
		// downloaded into the cache.
		assertTrue(voice.length() > 6);

		((EditText) thread.findViewById(R.id.ask_again_text)).setText("已经测了一周，都偏高");
		thread.findViewById(R.id.submit_question).performClick();
		// A text reply shows up as a sixth row, at index 5, once the server has accepted it.
		waitUntil(() -> list.getAdapter().getCount() == 6);
		assertEquals("已经测了一周，都偏高", rowText(list, 5, R.id.content));

		// input_img switches the input bar to picture mode before chooes_img opens the camera or
		// gallery dialog.
		thread.findViewById(R.id.input_img).performClick();
		thread.findViewById(R.id.chooes_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.take_pic).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(thread).getNextStartedActivityForResult();
		Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		QuestionSubmitActivityTest.writePicture(new File(shot.getPath()), 50, 50);
		shadowOf(thread).receiveResult(camera.intent, Activity.RESULT_OK, null);
		QuestionSubmitActivityTest.crop(thread);
		// The picture reply appears as a seventh row, of the same view type 1 as the fixture
		// picture entry at index 1.
		waitUntil(() -> list.getAdapter().getCount() == 7);
		assertEquals(1, list.getAdapter().getItemViewType(6));

		// The header's right button closes the question after the confirm dialog's positive
		// button.
		thread.findViewById(R.id.header_right_small).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(thread::isFinishing);
		controller.pause();
		// Pausing the activity stops the voice animation that was still running.
		assertFalse(animation.isRunning());
	}

	@Test
	public void aFailedVoiceDownloadCanBeTriedAgain() {
		login();
		QuestionDetailActivity thread = Robolectric.buildActivity(QuestionDetailActivity.class,
				new Intent().putExtra("param_id", 1).putExtra("status", "01")).setup().get();
		ListView list = thread.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Deleting the cached voice file forces a download on click, and stopping the server makes
		// that download fail.
		new File(AppContext.getInstance().mediaDir, AdapterUtils.toFileName(server.url() + "files/voice_1.amr") + ".amr")
				.delete();
		server.stop();
		View voiceRow = list.getAdapter().getView(4, null, list);
		View progress = voiceRow.findViewById(R.id.online_answer_voice_load);
		// Two attempts show that a failure resets the row, so the spinner shows and hides again on
		// the retry.
		for (int attempt = 0; attempt < 2; attempt++) {
			// Resetting the toasts lets the wait see this attempt's "下载失败" (download failed) toast
			// instead of the previous one.
			ShadowToast.reset();
			voiceRow.findViewById(R.id.online_answer_frame).performClick();
			assertEquals(View.VISIBLE, progress.getVisibility());
			waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(View.GONE, progress.getVisibility());
		}
	}

	@Test
	public void aQuestionLeftInThePreferencesOpensWithItsStatus() {
		login();
		// With no extras in the intent, the thread reads the question id and status from the
		// "is_activi" preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("is_activi", Context.MODE_PRIVATE).edit()
				.putInt("id", 1).putString("status", "2").commit();
		QuestionDetailActivity thread = Robolectric.buildActivity(QuestionDetailActivity.class).setup().get();
		ListView list = thread.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// For status "2" the reply bar at the bottom is hidden.
		assertEquals(View.GONE, thread.findViewById(R.id.ask_buttom).getVisibility());
	}

	@Test
	public void anotherUsersThreadRefusesAReply() {
		// A session for a second user, who does not own question 1.
		AppContext.sessionKey = server.session("lisi");
		AppContext.isLogin = true;
		QuestionDetailActivity thread = Robolectric.buildActivity(QuestionDetailActivity.class,
				new Intent().putExtra("param_id", 1).putExtra("status", "01")).setup().get();
		ListView list = thread.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		((EditText) thread.findViewById(R.id.ask_again_text)).setText("我也想问");
		thread.findViewById(R.id.submit_question).performClick();
		// The server answers "没有该咨询" (no such consultation), and no reply row is added.
		waitUntil(() -> "没有该咨询".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void ratingAndCommentAreKeptAndAnEmptyCommentIsRefused() {
		login();
		QuestionCommentActivity rate = Robolectric.buildActivity(QuestionCommentActivity.class,
				new Intent().putExtra("param_id", 2)).setup().get();
		ListView thread = rate.findViewById(android.R.id.list);
		// The rating screen first loads the question's two thread entries.
		waitUntil(() -> thread.getAdapter() != null && thread.getAdapter().getCount() == 2);

		int before = server.kept("ratings").size();
		rate.findViewById(R.id.submit).performClick();
		assertEquals(rate.getString(R.string.ask_online_content_null), ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.kept("ratings").size());

		((RatingBar) rate.findViewById(R.id.ratingBar1)).setRating(4);
		((EditText) rate.findViewById(R.id.comment_text)).setText("解答很清楚");
		rate.findViewById(R.id.submit).performClick();
		waitUntil(rate::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
		Map<String, Object> kept = server.kept("ratings").get(before);
		assertEquals("解答很清楚", kept.get("content"));
		// The score is read as a Number because the JSON parse may keep 4 as an integer or as a
		// double.
		assertEquals(4.0, ((Number) kept.get("score")).doubleValue(), 0.01);
		assertEquals(2L, kept.get("target_id"));
	}
}
