/*
 * Exercises the report screens end to end against the server that ServerTest starts before each
 * test. A search form on one of two pager tabs is filled in and submitted, and the intent it
 * starts is captured. That intent is then replayed with open to build the next screen, which is
 * checked through its views and the serializable "report" extra it received. The helpers page,
 * text, searchAssay and open are shared by all tests. ReportSearchActivity.rememberUser is a
 * static flag that one test turns on, and the @After method turns it back off.
 */
package com.lanrelor.rubik.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;

public class ReportJobsTest extends ServerTest {

	/**
	 * A static flag outlives the activity that read it, so it has to be reset after each test;
	 * otherwise the next test's search screen would start with it still on.
	 */
	@After
	public void forget() {
		ReportSearchActivity.rememberUser = false;
	}

	/**
	 * FragmentPagerAdapter tags its pages as "android:switcher:" + pager id + ":" + position, so
	 * this finds the fragment for one tab. It returns null if that page has not been created yet,
	 * so call it only after the activity has been set up.
	 */
	private static ReportSearchFragment page(FragmentActivity activity, int position) {
		return (ReportSearchFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Enters the barcode on the first tab and submits it, asserting that a loading dialog is up
	 * while the request runs. Returns the started intent, or null when the search ended with only
	 * a toast, as an unknown barcode does.
	 */
	private static Intent searchAssay(String barcode) {
		ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
		View form = page(activity, 0).getView();
		((EditText) form.findViewById(R.id.barcode_input)).setText(barcode);
		form.findViewById(R.id.submit).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Either a started activity or a toast ends the wait, so a search that finds nothing
		// returns instead of timing out.
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
		assertFalse(loading.isShowing());
		// peekNextStartedActivity only looks at the intent, while getNextStartedActivity removes
		// it, so a later call here sees only newer starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * setClass replaces the intent's component with type, so an intent captured from one activity
	 * can be replayed into a freshly built one of the given class.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	@Test
	public void searchHasTwoTabsAndRemembersTheName() {
		// Both saved names are written before the activity is built, one key per tab: assay_user
		// for tab 0 and examition_users for tab 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("users", Context.MODE_PRIVATE).edit()
				.putString("assay_user", "张三").putString("examition_users", "李四").commit();
		ReportSearchActivity.rememberUser = true;
		ActivityController<ReportSearchActivity> controller = Robolectric.buildActivity(ReportSearchActivity.class).setup();
		// The activity is recreated after setup, and the names are checked on the recreated
		// instance, whose second page reports type 1.
		ReportSearchActivity activity = controller.recreate().get();
		assertEquals(1, page(activity, 1).type);

		// The first child of the tabs view holds one text view per tab: index 0 is the assay tab
		// and index 1 is the examination tab.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals("化验单", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("检查单", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals("张三", text(page(activity, 0).getView(), R.id.name_input));
		assertEquals("李四", text(page(activity, 1).getView(), R.id.name_input));
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void assayWithItemsAndAssayWithMicroItems() {
		View submit = page(Robolectric.buildActivity(ReportSearchActivity.class).setup().get(), 0).getView()
				.findViewById(R.id.submit);
		// A fresh form with nothing typed has its submit button disabled.
		assertFalse(submit.isEnabled());

		// Barcode 2014101001 yields an ordinary assay with three rows; the first result carries an
		// up arrow, and the sensitivity hints stay hidden.
		ReportAssayActivity items = open(ReportAssayActivity.class, searchAssay("2014101001"));
		ViewGroup rows = items.findViewById(R.id.report_report_jy_list_item);
		assertEquals(3, rows.getChildCount());
		assertEquals("11.2↑", text(rows.getChildAt(0), R.id.assay_item_result));
		assertEquals(View.GONE, items.findViewById(R.id.sensitivity_hints).getVisibility());
		assertEquals("李检验", text(((ViewGroup) items.findViewById(R.id.report_report_jy_info)).getChildAt(1),
				com.lanrelor.resource.R.id.list_item_value));

		// Barcode 2014101002 yields a micro assay with two rows and a sensitivity column; the
		// column titles are hidden and the hints are shown, the reverse of the ordinary case.
		ReportAssayActivity micro = open(ReportAssayActivity.class, searchAssay("2014101002"));
		rows = micro.findViewById(R.id.report_report_jy_list_item);
		assertEquals(2, rows.getChildCount());
		assertEquals("R", text(rows.getChildAt(0), R.id.assay_item_sensitivity));
		assertEquals(View.GONE, micro.findViewById(R.id.list_titles).getVisibility());
		assertEquals(View.VISIBLE, micro.findViewById(R.id.sensitivity_hints).getVisibility());
	}

	@Test
	public void unknownBarcodeShowsTheTip() {
		// Barcode "0000" matches nothing, so no activity starts, searchAssay returns null, and the
		// toast shows the no-result tip.
		assertNull(searchAssay("0000"));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_no_searh_result),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void examinationListAndDetail() {
		ReportSearchActivity search = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
		View form = page(search, 1).getView();
		((EditText) form.findViewById(R.id.name_input)).setText("张三");
		((EditText) form.findViewById(R.id.barcode_input)).setText("P1001");
		// With both a name and a barcode filled in on tab 1, submitting starts the list screen
		// directly, with no loading wait in the test.
		form.findViewById(R.id.submit).performClick();

		ReportExaminationListActivity list = open(ReportExaminationListActivity.class,
				shadowOf(search).getNextStartedActivity());
		assertEquals("P1001", text(list.getWindow().getDecorView(), R.id.medicard));
		ListView rows = list.findViewById(android.R.id.list);
		// The list fills asynchronously, so the test waits for all three rows before clicking.
		waitUntil(() -> rows.getAdapter().getCount() == 3);
		// Clicking position 1 opens the second report, whose code is read back from the detail's
		// "report" extra.
		shadowOf(rows).performItemClick(1);

		ReportExaminationActivity detail = open(ReportExaminationActivity.class, shadowOf(list).getNextStartedActivity());
		assertEquals("腹部B超", text(detail.getWindow().getDecorView(), R.id.report_name));
		assertEquals("肝胆未见明显异常。", text(detail.getWindow().getDecorView(), R.id.report_conclusion));
		assertEquals("E2014101101", ((PhysicalExaminationModel) detail.getIntent().getSerializableExtra("report")).code);
	}

	@Test
	public void assayListOpensAReport() {
		Intent intent = new Intent().putExtra("patientName", "张三").putExtra("patientCode", "P1001");
		// The list is opened directly with patient extras, bypassing the search form.
		ReportAssayListActivity list = open(ReportAssayListActivity.class, intent);
		ListView rows = list.findViewById(android.R.id.list);
		waitUntil(() -> rows.getAdapter().getCount() == 3);
		shadowOf(rows).performItemClick(1);

		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ReportAssayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("尿培养", ((PhysicalMircoAssayModel) next.getSerializableExtra("report")).name);
	}

	@Test
	public void helpShowsOnePicturePerType() {
		int[] titles = { R.string.report_help_0, R.string.report_help_1, R.string.report_help_2,
				R.string.report_help_3, R.string.report_help_4 };
		int[] pictures = { R.drawable.report_help_0, R.drawable.report_help_1, R.drawable.report_help_2,
				R.drawable.report_help_3, R.drawable.report_help_4 };
		// Types 0 to 4 each pair with the title and drawable at the same array index. A positive
		// intrinsic width shows the picture was actually decoded, not just referenced.
		for (int type = 0; type < 5; type++) {
			ReportHelpActivity help = open(ReportHelpActivity.class, new Intent().putExtra("type", type));
			assertEquals(help.getString(titles[type]), text(help.getWindow().getDecorView(), R.id.header_title));
			ImageView picture = help.findViewById(R.id.report_help_picture);
			assertEquals(pictures[type], shadowOf(picture.getDrawable()).getCreatedFromResId());
			assertTrue(picture.getDrawable().getIntrinsicWidth() > 0);
		}
	}
}
