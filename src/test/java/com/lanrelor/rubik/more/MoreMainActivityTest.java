/*
 * Robolectric tests of MoreMainActivity. Feedback typed into the form is sent to the test server
 * and the screen then closes. The more entry opens WebClientActivity with type 0.
 */
package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.umed.rubik.more.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.patient.ServerTest;
import zj.health.patient.activitys.WebClientActivity;

public class MoreMainActivityTest extends ServerTest {

	@Test
	public void feedbackIsSentAndClosesTheScreen() {
		MoreMainActivity activity = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
		assertEquals(activity.getString(R.string.more_feedback_3),
				((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		// The number of feedback entries kept before submitting is the index the new entry will
		// take, so earlier entries from other tests do not matter.
		int before = server.kept("feedback").size();

		((EditText) activity.findViewById(R.id.more_feedback_input)).setText("挂号排队太久");
		activity.findViewById(R.id.more_feedback_submit).performClick();
		// The server's kept feedback is read only after the activity is finishing.
		waitUntil(activity::isFinishing);

		assertEquals("挂号排队太久", server.kept("feedback").get(before).get("content"));
	}

	@Test
	public void moreEntryOpensTheMorePage() {
		MoreMainActivity activity = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
		activity.findViewById(R.id.more_more).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebClientActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("type", -1));
		assertTrue(next.hasExtra("type"));
	}
}
