/*
 * Tests how AppHttpRequest and AppHttpPageRequest deliver results and failures. A Recorder
 * callback keeps every parsed result and a copy of every message. Each test builds a bare
 * activity, sends a request to the server, and uses waitUntil to idle the main looper until the
 * recorder's lists change.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.yaming.httpclient.RequestCallback;
import com.yaming.httpclient.adapter.AppHttpPageRequest;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RequestRulesTest extends ServerTest {

	/**
	 * parse turns each response into the length of its "list" array, so results holds one item
	 * count per answered request. getMode and modeOf return 0 for every input.
	 */
	static class Recorder implements RequestCallback {
		final List<Object> results = new ArrayList<>();
		final List<Message> messages = new ArrayList<>();

		@Override
		public Object parse(JSONObject json) {
			return json.optJSONArray("list").length();
		}

		@Override
		public void onResult(Object result) {
			results.add(result);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onMessage(Message message) {
			// Android recycles a Message once its handler returns, so a copy is stored instead of
			// the original.
			messages.add(Message.obtain(message));
		}

		@Override
		public int getMode() {
			return 0;
		}

		@Override
		public int modeOf(int code) {
			return 0;
		}
	}

	/**
	 * An unknown api name produces no result and exactly one message, with what 1 and the server's
	 * text, and the same text is shown as a toast.
	 */
	@Test
	public void failureMessageReachesUserAndCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder recorder = new Recorder();
		AppHttpRequest request = new AppHttpRequest(activity, recorder);
		request.api = "NO_SUCH";
		request.request();
		waitUntil(() -> !recorder.messages.isEmpty());

		assertTrue(recorder.results.isEmpty());
		assertEquals(1, recorder.messages.get(0).what);
		assertEquals("未知的接口：NO_SUCH", recorder.messages.get(0).obj);
		assertEquals("未知的接口：NO_SUCH", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerIsReported() {
		// Stopping the server first makes the connection fail, which is reported as what -1 with
		// the io_exception_error toast.
		server.stop();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder recorder = new Recorder();
		AppHttpRequest request = new AppHttpRequest(activity, recorder);
		request.api = "HT002001";
		request.request();
		waitUntil(() -> !recorder.messages.isEmpty());

		assertEquals(-1, recorder.messages.get(0).what);
		assertEquals(activity.getString(com.lanrelor.resource.R.string.io_exception_error),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pagesStopWhenServerHasNoMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder recorder = new Recorder();
		AppHttpPageRequest request = new AppHttpPageRequest(activity, recorder);
		request.api = "HT002001";
		request.add("hospital_id", 1);
		// Calls made earlier by other code are counted, so that before + 1 indexes this test's
		// second request.
		int before = server.calls("HT002001").size();
		assertTrue(request.hasMore());
		request.request();
		waitUntil(() -> recorder.results.size() == 1);
		assertTrue(request.hasMore());
		request.request();
		waitUntil(() -> recorder.results.size() == 2);

		// The first page returns 10 items, so hasMore stays true; the second returns 2, and
		// hasMore turns false. reset makes it true again.
		assertEquals(List.of(10, 2), recorder.results);
		assertFalse(request.hasMore());
		request.reset();
		assertTrue(request.hasMore());
		// The second request sent page_no 2, which the server records as a Long.
		assertEquals(2L, server.calls("HT002001").get(before + 1).get("page_no"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
