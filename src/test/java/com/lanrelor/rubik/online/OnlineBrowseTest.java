/*
 * Robolectric tests of the online expert flow. Faculties lead to doctors, and a doctor leads to a
 * two-tab pager of comments and questions; the faculty detail and the doctor profile lead to the
 * doctor list and to asking a question. Each step builds the next activity from the intent the
 * last one started. Asking opens login until login() is called.
 */
package com.lanrelor.rubik.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.activity.DoctorItemPagerActivity;
import com.lanrelor.rubik.online.activity.DoctorListActivity;
import com.lanrelor.rubik.online.activity.OnLineDoctorQusetionListActivity;
import com.lanrelor.rubik.online.activity.OnLineFacultyDetailActivity;
import com.lanrelor.rubik.online.activity.OnlineFacultyListActivity;
import com.lanrelor.rubik.online.activity.QuestionSubmitActivity;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import zj.health.patient.ServerTest;

public class OnlineBrowseTest extends ServerTest {

	/**
	 * Points the intent's component at type before building, so the same helper opens a started
	 * intent or a bare one that only carries extras.
	 */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/**
	 * The expected count is one more than the data rows, because the adapter also counts the
	 * list's footer row.
	 */
	static ListView loadedList(View root, int rows) {
		ListView list = root.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
		return list;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * A doctor model built through its JSONObject constructor, with a photo served by the test
	 * server.
	 */
	static OnlineDoctorListItemModel doctor() throws Exception {
		return new OnlineDoctorListItemModel(new JSONObject().put("id", 1).put("user_id", 101).put("name", "王建国")
				.put("photo", server.url() + "files/doctor_1.png").put("position", "主任医师").put("score", 4.5)
				.put("especial_skill", "高血压、糖尿病"));
	}

	@Test
	public void facultiesThenDoctorsThenTheDoctorsTwoTabs() {
		OnlineFacultyListActivity faculties = Robolectric.buildActivity(OnlineFacultyListActivity.class).setup().get();
		ListView list = loadedList(faculties.getWindow().getDecorView(), 10);
		shadowOf(list).performItemClick(0);
		Intent toDoctors = shadowOf(faculties).getNextStartedActivity();
		// The first faculty's id, 1, is passed on as a long extra.
		assertEquals(1L, toDoctors.getLongExtra("faculty_id", -1));

		DoctorListActivity doctors = open(DoctorListActivity.class, toDoctors);
		ListView doctorList = loadedList(doctors.getWindow().getDecorView(), 2);
		View row = doctorList.getAdapter().getView(0, null, doctorList);
		assertEquals("高血压、糖尿病", ((TextView) row.findViewById(R.id.good_job)).getText().toString());
		shadowOf(doctorList).performItemClick(0);

		DoctorItemPagerActivity pager = open(DoctorItemPagerActivity.class, shadowOf(doctors).getNextStartedActivity());
		assertEquals("王建国", text(pager, R.id.header_title));
		waitUntil(() -> "主任医师".equals(text(pager, R.id.position)));
		ListView comments = pager.findViewById(android.R.id.list);
		// Two comments plus the footer row.
		assertEquals(2 + 1, comments.getAdapter().getCount());
		NetworkedCacheableImageView photo = pager.findViewById(R.id.doctor_photo);
		// The photo loads over the network, so the test waits until the view holds a cached bitmap
		// drawable.
		waitUntil(() -> photo.getDrawable() instanceof CacheableBitmapDrawable);
		// The submit button is hidden on the first tab and shown once the pager moves to the
		// questions tab.
		assertEquals(View.GONE, pager.findViewById(R.id.submit).getVisibility());

		((android.support.v4.view.ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
		assertEquals(View.VISIBLE, pager.findViewById(R.id.submit).getVisibility());
		View questionsPage = ((FragmentActivity) pager).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
		ListView questions = loadedList(questionsPage, 3);
		View first = questions.getAdapter().getView(0, null, questions);
		assertEquals("最近头晕，血压150/95，需要吃药吗？", ((TextView) first.findViewById(R.id.text2)).getText().toString());

		// Before login the button opens LoginActivity; after login() it opens
		// QuestionSubmitActivity with doctor_id 101.
		pager.findViewById(R.id.submit).performClick();
		assertEquals("com.lanrelor.rubik.user.LoginActivity",
				shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
		login();
		pager.findViewById(R.id.submit).performClick();
		Intent ask = shadowOf(pager).getNextStartedActivity();
		assertEquals(QuestionSubmitActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals(101, ask.getIntExtra("doctor_id", 0));
	}

	@Test
	public void facultyDetailAndDoctorProfile() throws Exception {
		OnlineFacultyListItemModel faculty = new OnlineFacultyListItemModel(new JSONObject().put("id", 1).put("name", "内科"));
		// The faculty model goes in as the dayItem extra, which supplies the header title.
		OnLineFacultyDetailActivity detail = open(OnLineFacultyDetailActivity.class, new Intent().putExtra("dayItem", faculty));
		assertEquals("内科", text(detail, R.id.header_title));
		detail.findViewById(R.id.ask_doctor).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(DoctorListActivity.class.getName(), next.getComponent().getClassName());
		// The doctor list opened from here gets the faculty name as dept_name and still loads two
		// doctors.
		assertEquals("内科", next.getStringExtra("dept_name"));
		loadedList(open(DoctorListActivity.class, next).getWindow().getDecorView(), 2);

		OnLineDoctorQusetionListActivity profile = open(OnLineDoctorQusetionListActivity.class,
				new Intent().putExtra("doctor_model", doctor()));
		assertEquals("王建国", text(profile, R.id.doctor_name));
		assertEquals("擅长：高血压、糖尿病", text(profile, R.id.doctor_especial_skill));
		// The score 4.5 shows on the rating bar, compared within a 0.01 tolerance.
		assertEquals(4.5f, ((android.widget.RatingBar) profile.findViewById(R.id.ratingBar1)).getRating(), 0.01f);
		profile.findViewById(R.id.ask_doctor).performClick();
		Intent login = shadowOf(profile).getNextStartedActivity();
		assertEquals("com.lanrelor.rubik.user.LoginActivity", login.getComponent().getClassName());
		// The login intent carries from = 1; after login the same button opens the question form.
		assertEquals(1, login.getIntExtra("from", 0));
		login();
		profile.findViewById(R.id.ask_doctor).performClick();
		assertTrue(shadowOf(profile).getNextStartedActivity().getComponent().getClassName()
				.endsWith("QuestionSubmitActivity"));
	}
}
