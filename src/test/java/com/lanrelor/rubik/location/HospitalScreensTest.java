/*
 * Robolectric tests of the hospital screens. The detail shows the server's hospital and hides its
 * loading view once loaded. An unknown hospital id gives a toast, while the entries still respond
 * to clicks. The web detail loads AppConfig.hospitalUrl, which points at the test server.
 */
package com.lanrelor.rubik.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;

public class HospitalScreensTest extends ServerTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsTheHospitalFromTheServer() {
		HospitalDetailActivity activity = Robolectric.buildActivity(HospitalDetailActivity.class).setup().get();
		// The fields are filled only when the reply arrives, so the test waits for a non-empty
		// name before reading them.
		waitUntil(() -> !text(activity, R.id.hospital_name).isEmpty());

		assertEquals("嘉善县第一人民医院", text(activity, R.id.hospital_name));
		assertEquals("0573-84000000", text(activity, R.id.hospital_phone));
		assertEquals("嘉善县解放东路1号", text(activity, R.id.hospital_address));
		assertEquals(View.GONE, activity.findViewById(R.id.hospital_loading).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hospital_content).getVisibility());
	}

	@Test
	public void detailOfAnUnknownHospitalSaysSoAndItsEntriesDoNotCrash() {
		// AppConfig.hospitalId is static, so the test sets 99 and restores 1 in finally; this
		// keeps later tests on the known hospital.
		AppConfig.hospitalId = 99;
		try {
			HospitalDetailActivity activity = Robolectric.buildActivity(HospitalDetailActivity.class).setup().get();
			waitUntil(() -> "没有该医院".equals(ShadowToast.getTextOfLatestToast()));

			activity.findViewById(R.id.hospital_perihery).performClick();
			// Without a hospital the nearby entry starts no activity, while the floor entry still
			// opens the floor list.
			assertNull(shadowOf(activity).getNextStartedActivity());
			activity.findViewById(R.id.hospital_floor).performClick();
			assertEquals(ListFloorFacultyActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		} finally {
			AppConfig.hospitalId = 1;
		}
	}

	@Test
	public void webDetailLoadsTheHospitalPage() {
		HospitalWebDetailActivity activity = Robolectric.buildActivity(HospitalWebDetailActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.webview);

		assertEquals(AppConfig.hospitalUrl, shadowOf(webView).getLastLoadedUrl());
		// The loaded url must start with the test server's url, so the page comes from that
		// server.
		assertTrue(AppConfig.hospitalUrl.startsWith(server.url()));
		assertEquals(activity.getString(R.string.hospital_detail_title), text(activity, R.id.header_title));
	}
}
