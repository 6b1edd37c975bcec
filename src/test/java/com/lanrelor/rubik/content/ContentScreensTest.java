/*
 * Robolectric tests of the content screens, run against the test server and stored config. The
 * user centre shows the stored profile, the article tabs load from the server and open a web page,
 * the health categories and symptom check fill their lists, and the departments load their
 * introductions. Each test builds its activity with setup, then reads row text from views the
 * adapter builds.
 */
package com.lanrelor.rubik.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.jiashan.R;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zj.health.patient.ServerTest;
import zj.health.patient.activitys.WebClientActivity;

public class ContentScreensTest extends ServerTest {

	/**
	 * Passing a null convertView makes the adapter inflate and bind a new row, so the text read
	 * does not depend on which rows the list has laid out.
	 */
	private static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void userCentreShowsTheStoredProfile() {
		// The profile is stored before the activity is built, because the centre fills its rows
		// during setup; the sex code "1" must show as 男.
		AppConfig.put("real_name", "张三");
		AppConfig.put("phone", "13800138000");
		AppConfig.put("user_sex", "1");
		UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		ListView rows = centre.findViewById(R.id.list_view);
		assertEquals("张三", row(rows, 0, R.id.list_item_value));
		assertEquals("男", row(rows, 1, R.id.list_item_value));
		assertEquals("13800138000", row(rows, 3, R.id.list_item_value));
	}

	@Test
	public void articlesByCategoryOpenTheirPage() throws Exception {
		ArticleTabCategroryActivity articles = Robolectric.buildActivity(ArticleTabCategroryActivity.class).setup().get();
		ViewGroup tabs = articles.findViewById(R.id.tabs);
		// The tabs appear only after the categories arrive, so the test waits until the first tab
		// holds two children; the second child is the title checked next.
		waitUntil(() -> tabs.getChildCount() > 0 && ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
		assertEquals("健康知识", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getText().toString());
		// The first page's fragment is found by a tag made of the pager id and page position 0.
		View page = ((FragmentActivity) articles).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		ListView list = page.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("我院开通手机预约挂号", row(list, 0, R.id.article_title));
		shadowOf(list).performItemClick(0);

		Intent open = shadowOf(articles).getNextStartedActivity();
		assertEquals(WebClientActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("type", 0));
		assertEquals("我院开通手机预约挂号", open.getStringExtra("name"));
		// The url extra is fetched for real, so the page must exist and contain the article's
		// text.
		try (InputStream in = new URL(open.getStringExtra("url")).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("即日起"));
		}
	}

	@Test
	public void diseasesAndMedicinesFromTheLocalDatabase() {
		HealthCategoryActivity health = Robolectric.buildActivity(HealthCategoryActivity.class).setup().get();
		ListView list = health.findViewById(R.id.list_view);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("感冒", row(list, 0, R.id.list_item_key));
		// The same ListView switches from five diseases to three medicines, so it is not looked up
		// again.
		health.findViewById(R.id.health_medicine).performClick();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("布洛芬", row(list, 0, R.id.list_item_key));
	}

	@Test
	public void symptomListsTheDiseasesThatHaveIt() {
		SymptomCheckActivity check = Robolectric.buildActivity(SymptomCheckActivity.class).setup().get();
		ListView list = check.findViewById(R.id.list_view);
		((EditText) check.findViewById(R.id.symptom_input)).setText("咳嗽");
		check.findViewById(R.id.submit).performClick();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("感冒", row(list, 0, R.id.list_item_key));
		// Both diseases with this symptom are listed; the value column of row 1 holds a
		// department.
		assertEquals("呼吸内科", row(list, 1, R.id.list_item_value));

		((EditText) check.findViewById(R.id.symptom_input)).setText("骨折");
		check.findViewById(R.id.submit).performClick();
		// A symptom that no disease has empties the adapter and shows the empty view.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, check.findViewById(R.id.emptyview).getVisibility());
	}

	@Test
	public void departmentsWithTheirIntroductions() {
		DepartmentListActivity departments = Robolectric.buildActivity(DepartmentListActivity.class).setup().get();
		ListView list = departments.findViewById(R.id.list_view);
		// The adapter may still be null while the departments load, so the condition checks it
		// before counting.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("外科", row(list, 1, R.id.list_item_key));
		assertEquals("开展普外、骨科、泌尿等手术。", row(list, 1, R.id.list_item_value));
	}
}
