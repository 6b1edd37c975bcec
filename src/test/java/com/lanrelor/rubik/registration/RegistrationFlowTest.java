/*
 * Covers the booking flow from the notice screen to a stored registration, its detail and its
 * cancellation, against the test server. open launches any captured or hand-made intent, text
 * reads a TextView, and profile logs in and fills in the profile fields that booking needs.
 * schedule builds schedules with two, one or no time slots, so the form can be tested with and
 * without its slot popup. Two static flags on RegisterNoteActivity pick other routes or forms, and
 * plainMode resets them after each test. The SMS test drives the main looper's clock to run the
 * countdown of the code button.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import zj.health.patient.ServerTest;

public class RegistrationFlowTest extends ServerTest {

	@After
	public void plainMode() {
		RegisterNoteActivity.isBoundTreatecardMode = false;
		RegisterNoteActivity.needTreatCard = false;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Setting the class lets hand-made intents with no component, as well as captured ones,
		// start the intended activity.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Each field is one the notice screen checks; without them it sends the user to the profile
	 * form instead of the department list.
	 */
	static void profile() {
		login();
		AppConfig.put("real_name", "张三");
		AppConfig.put("id_card", "330421198001010013");
		AppConfig.put("phone", "13800138000");
		AppConfig.put("treate_card", "P1001");
		AppConfig.put("user_sex", "1");
	}

	private static ListItemRegisterDoctorSchedule schedule(String id) throws Exception {
		JSONArray pairs = new JSONArray();
		// "S1" gives two slots, "S2" one, and any other id an empty array, which the form shows
		// without a slot picker.
		if (id.equals("S1")) {
			pairs.put(new JSONObject().put("source", "1").put("time", "08:00:00"))
					.put(new JSONObject().put("source", "2").put("time", "08:30:00"));
		} else if (id.equals("S2")) {
			pairs.put(new JSONObject().put("source", "5").put("time", "14:00:00"));
		}
		// fee 10 plus extra_fee 2.5 gives the 12.5 that the form and detail show.
		return new ListItemRegisterDoctorSchedule(new JSONObject().put("id", id).put("fee", "10").put("extra_fee", "2.5")
				.put("schedule_date", "2014-10-20").put("schedule_period", "上午").put("time_pairs", pairs));
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void noteGatesOnLoginAndProfileAndFoldsItsNote() {
		RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class).setup().get();
		// The header title is read from the decor view, where the header layout lives.
		assertEquals("预约挂号", text(note.getWindow().getDecorView(), R.id.header_title));
		// The button toggles the longer note and flips its content description between "收起"
		// (collapse) and "展开" (expand).
		note.findViewById(R.id.register_note_open).performClick();
		assertEquals(View.VISIBLE, note.findViewById(R.id.register_note_more).getVisibility());
		assertEquals("收起", note.findViewById(R.id.register_note_open).getContentDescription());
		note.findViewById(R.id.register_note_open).performClick();
		assertEquals(View.GONE, note.findViewById(R.id.register_note_more).getVisibility());
		assertEquals("展开", note.findViewById(R.id.register_note_open).getContentDescription());

		// The same button leads to the login screen, then to the profile form, then to the
		// departments, as each gate is met in turn.
		note.findViewById(R.id.register_note_submit_1).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
		login();
		note.findViewById(R.id.register_note_submit_1).performClick();
		assertEquals(UpdateUserInfoActivity.class.getName(),
				shadowOf(note).getNextStartedActivity().getComponent().getClassName());
		profile();
		note.findViewById(R.id.register_note_submit_1).performClick();
		assertEquals(RegisterDepartListActivity.class.getName(),
				shadowOf(note).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void departmentsDoctorsWithSearchAndSchedules() {
		profile();
		RegisterDepartListActivity departs = Robolectric.buildActivity(RegisterDepartListActivity.class).setup().get();
		ListView departList = departs.findViewById(R.id.list_view);
		waitUntil(() -> departList.getAdapter() != null && departList.getAdapter().getCount() == 3);
		shadowOf(departList).performItemClick(0);
		Intent toDoctors = shadowOf(departs).getNextStartedActivity();
		// The first of the three fixture departments carries the code "NK".
		assertEquals("NK", toDoctors.getStringExtra("dept_code"));

		RegisterDoctorListActivity doctors = open(RegisterDoctorListActivity.class, toDoctors);
		ListView doctorList = doctors.findViewById(R.id.list_view);
		waitUntil(() -> doctorList.getAdapter() != null && doctorList.getAdapter().getCount() == 3);
		// The doctor list's title is the department name passed in the intent.
		assertEquals("内科门诊", text(doctors.getWindow().getDecorView(), R.id.header_title));
		((EditText) doctors.findViewById(R.id.search_edit)).setText("王");
		assertEquals(2, doctorList.getAdapter().getCount());
		((EditText) doctors.findViewById(R.id.search_edit)).setText("张");
		assertEquals(View.VISIBLE, doctors.findViewById(R.id.emptyview).getVisibility());
		((EditText) doctors.findViewById(R.id.search_edit)).setText("");
		View first = doctorList.getAdapter().getView(0, null, doctorList);
		// The first doctor's remaining slot count, as the server fixture gives it.
		assertEquals("剩余号源：4", text(first, R.id.register_doctor_remain));
		shadowOf(doctorList).performItemClick(0);

		RegisterDoctorScheduleActivity schedules = open(RegisterDoctorScheduleActivity.class,
				shadowOf(doctors).getNextStartedActivity());
		ListView scheduleList = schedules.findViewById(R.id.list_view);
		waitUntil(() -> scheduleList.getAdapter() != null && scheduleList.getAdapter().getCount() == 2);
		shadowOf(scheduleList).performItemClick(0);
		Intent form = shadowOf(schedules).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("S1", ((ListItemRegisterDoctorSchedule) form.getParcelableExtra("schedule")).id);
		assertEquals("王建国", form.getStringExtra("doctorName"));

		// In bound treatment card mode the same schedule click opens the other registration form.
		RegisterNoteActivity.isBoundTreatecardMode = true;
		shadowOf(scheduleList).performItemClick(1);
		assertEquals(RegisterWithBoundTreatecardActivity.class.getName(),
				shadowOf(schedules).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registrationWithAPickedSlotAndWithTheOnlySlot() throws Exception {
		profile();
		Intent intent = new Intent().putExtra("schedule", schedule("S1")).putExtra("doctorName", "王建国")
				.putExtra("deptName", "内科门诊");
		RegisterActivity form = open(RegisterActivity.class, intent);
		View root = form.getWindow().getDecorView();
		assertEquals("张三", text(root, R.id.register_submit_name));
		// The fee shown is fee plus extra_fee: 10 + 2.5 = 12.5.
		assertEquals("挂号费：12.5元", text(root, R.id.register_submit_doctor_price));
		// The first slot is chosen by default and shown as source, two spaces and the time cut to
		// hours and minutes, so "08:00:00" becomes "08:00".
		assertEquals("1  08:00", text(root, R.id.register_submit_doctor_admit_date));

		form.findViewById(R.id.register_submit_doctor_admit_date).performClick();
		ListView slots = latestPopup().getContentView().findViewById(R.id.list_view);
		assertEquals(2, slots.getAdapter().getCount());
		shadowOf(slots).performItemClick(1);
		// Picking index 1 of the popup selects the slot with source "2".
		assertEquals("2  08:30", text(root, R.id.register_submit_doctor_admit_date));

		((EditText) form.findViewById(R.id.register_submit_idcard)).setText("330421198001010016");
		form.findViewById(R.id.submit).performClick();
		assertEquals(form.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.register_submit_idcard)).setText("330421198001010013");
		((EditText) form.findViewById(R.id.register_submit_phone)).setText("12345");
		form.findViewById(R.id.submit).performClick();
		assertEquals(form.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
		// Neither refused submit stores a registration.
		assertTrue(server.kept("registrations").isEmpty());

		((EditText) form.findViewById(R.id.register_submit_phone)).setText("13800138000");
		form.findViewById(R.id.submit).performClick();
		// Submitting is asynchronous; the detail screen starts only after the server has answered.
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent detail = shadowOf(form).getNextStartedActivity();
		assertEquals(UserRegisterDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("type", 0));
		Map<String, Object> kept = server.kept("registrations").get(0);
		// The kept seq_code is the source of the picked slot, "2", not the default first one.
		assertEquals("2", kept.get("seq_code"));
		assertEquals(((Number) kept.get("id")).intValue(), detail.getIntExtra("id", 0));
		ViewGroup rows = open(UserRegisterDetailActivity.class, detail).findViewById(R.id.list_view);
		// The detail screen builds ten rows once the record has loaded; row 3 holds the fee.
		waitUntil(() -> rows.getChildCount() == 10);
		assertEquals("12.5元", text(rows.getChildAt(3), com.lanrelor.resource.R.id.list_item_value));

		RegisterActivity single = open(RegisterActivity.class, new Intent(intent).putExtra("schedule", schedule("S2")));
		// With a single slot the picker is hidden and the slot is shown in register_serial as "5
		// 14:00".
		assertEquals(View.GONE, single.findViewById(R.id.register_submit_doctor_admit_date).getVisibility());
		assertEquals("5  14:00", text(single.getWindow().getDecorView(), R.id.register_serial));
		// With no picking at all, the only slot's source "5" is sent.
		single.findViewById(R.id.submit).performClick();
		waitUntil(() -> server.kept("registrations").size() == 2);
		assertEquals("5", server.kept("registrations").get(1).get("seq_code"));

		// a schedule without slots offers no picker to tap
		RegisterActivity none = open(RegisterActivity.class, new Intent(intent).putExtra("schedule", schedule("S4")));
		assertEquals(View.GONE, none.findViewById(R.id.register_submit_doctor_admit_date).getVisibility());
	}

	@Test
	public void recreatedFormKeepsItsSchedule() throws Exception {
		profile();
		ActivityController<RegisterActivity> form = Robolectric.buildActivity(RegisterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("schedule", schedule("S1"))
						.putExtra("doctorName", "王建国").putExtra("deptName", "内科门诊")).setup();
		// After recreation the form rebuilds its fields from the same intent extras.
		form.recreate();
		View root = form.get().getWindow().getDecorView();
		assertEquals("内科门诊", text(root, R.id.register_submit_doctor_depart));
		assertEquals("王建国", text(root, R.id.register_submit_doctor_name));
		assertEquals("挂号费：12.5元", text(root, R.id.register_submit_doctor_price));
	}

	@Test
	public void detailShowsARegistrationAndCancelsIt() {
		profile();
		UserRegisterDetailActivity shown = open(UserRegisterDetailActivity.class,
				new Intent().putExtra("type", 1).putExtra("id", 1));
		ViewGroup rows = shown.findViewById(R.id.list_view);
		waitUntil(() -> rows.getChildCount() == 10);
		assertEquals("陈丽", text(rows.getChildAt(1), com.lanrelor.resource.R.id.list_item_value));
		// Row 9 holds the status, "已预约" (booked) here.
		assertEquals("已预约", text(rows.getChildAt(9), com.lanrelor.resource.R.id.list_item_value));

		UserRegisterDetailActivity cancel = open(UserRegisterDetailActivity.class,
				new Intent().putExtra("type", 0).putExtra("id", 1));
		ViewGroup cancelRows = cancel.findViewById(R.id.list_view);
		waitUntil(() -> cancelRows.getChildCount() == 10);
		assertEquals(View.VISIBLE, cancel.findViewById(R.id.submit).getVisibility());
		cancel.findViewById(R.id.submit).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the confirmed cancel the status row reads "已取消" (cancelled) and the cancel button
		// is hidden.
		waitUntil(() -> "已取消".equals(text(cancelRows.getChildAt(9), com.lanrelor.resource.R.id.list_item_value)));
		assertEquals(View.GONE, cancel.findViewById(R.id.submit).getVisibility());

		// status code "0": seen, no longer to be cancelled
		AppContext.sessionKey = server.session("lisi");
		UserRegisterDetailActivity seen = open(UserRegisterDetailActivity.class,
				new Intent().putExtra("type", 0).putExtra("id", 2));
		ViewGroup seenRows = seen.findViewById(R.id.list_view);
		waitUntil(() -> seenRows.getChildCount() == 10);
		assertEquals(View.GONE, seen.findViewById(R.id.submit).getVisibility());
	}

	@Test
	public void submitWithSmsCodeAndQueue() throws Exception {
		profile();
		// Two queues are offered; the test picks the second one, 09:00-10:00 with number 4.
		RegisterInfoModel model = new RegisterInfoModel(new JSONObject().put("schedule_id", "S1").put("dept_code", "NK")
				.put("dept_name", "内科门诊").put("doctor_id", "D1").put("doctor_name", "王建国").put("doctor_type", "专家")
				.put("fee", "10").put("admit_date", "2014-10-20").put("queues", new JSONArray()
						.put(new JSONObject().put("admit_range", "08:00-09:00").put("queue_no", "3"))
						.put(new JSONObject().put("admit_range", "09:00-10:00").put("queue_no", "4"))));
		RegisterSubmitActivity form = open(RegisterSubmitActivity.class, new Intent().putExtra("model", model));
		TextView code = form.findViewById(R.id.register_submit_v);
		assertTrue(code.isEnabled());
		code.performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// Once a code is requested the button stays disabled until its countdown ends.
		assertFalse(code.isEnabled());
		assertEquals(form.getString(R.string.user_sms_msg), ShadowToast.getTextOfLatestToast());
		// Moving the main looper's clock forward by 61 seconds runs out the countdown, and the
		// button comes back with its prompt text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(code.isEnabled());
		assertEquals(form.getString(R.string.user_ver_tip), code.getText().toString());

		form.findViewById(R.id.register_submit_doctor_admit_date).performClick();
		shadowOf((ListView) latestPopup().getContentView().findViewById(R.id.list_view)).performItemClick(1);
		((EditText) form.findViewById(R.id.register_submit_valid)).setText("000000-wrong");
		((EditText) form.findViewById(R.id.register_submit_address)).setText("罗星街道");
		form.findViewById(R.id.submit).performClick();
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) form.findViewById(R.id.register_submit_valid)).setText((String) server.kept("sms").get(0).get("code"));
		form.findViewById(R.id.submit).performClick();
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

		Intent done = shadowOf(form).getNextStartedActivity();
		assertEquals(RegisterDetailActivity.class.getName(), done.getComponent().getClassName());
		String[] infos = done.getStringArrayExtra("infos");
		// infos[2] joins the admit date and the picked queue's range, "2014-10-20" and
		// "09:00-10:00".
		assertEquals("2014-10-20 09:00-10:00", infos[2]);
		// infos[7] is the picked queue's number, 4.
		assertEquals("4", infos[7]);
		assertEquals("门诊楼2楼内科", infos[9]);
		RegisterDetailActivity summary = open(RegisterDetailActivity.class, done);
		assertEquals(10, ((ViewGroup) summary.findViewById(R.id.list_view)).getChildCount());

		// the code is spent, and with a new one the queue is already taken
		ShadowToast.reset();
		// The same code used again is refused, since the server accepts each code once.
		form.findViewById(R.id.submit).performClick();
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		code.performClick();
		waitUntil(() -> form.getString(R.string.user_sms_msg).equals(ShadowToast.getTextOfLatestToast()));
		((EditText) form.findViewById(R.id.register_submit_valid)).setText((String) server.kept("sms").get(1).get("code"));
		form.findViewById(R.id.submit).performClick();
		// With a new valid code the queue already booked above is refused with "该号源已被预约" (slot
		// already booked), and no second registration is kept.
		waitUntil(() -> "该号源已被预约".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.kept("registrations").size());
	}

	@Test
	public void sequenceNumbersOfTheUser() {
		profile();
		SequenceNumListActivity list = Robolectric.buildActivity(SequenceNumListActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.list_view);
		waitUntil(() -> rows.getAdapter() != null);
		// The fixture user has exactly one sequence number, shown as "12".
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("12", text(row, com.lanrelor.resource.R.id.list_item_value));
		assertNotNull(text(row, com.lanrelor.resource.R.id.list_item_key));
	}
}
