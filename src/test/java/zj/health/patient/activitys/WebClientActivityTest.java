/*
 * Checks WebClientActivity, which shows a page in a WebView under a header title. Type 0 ignores
 * the url and name extras and shows AppConfig.moreUrl under the more_s title; type 1 shows the
 * given url and name. ShadowWebView is used to read the loaded URL, drive the chrome client's
 * progress and fake the page history.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zj.health.patient.ServerTest;

public class WebClientActivityTest extends ServerTest {

	private static WebClientActivity start(Intent intent) {
		return Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
	}

	@Test
	public void moreTypeShowsServedPageAndHidesLoadingWhenLoaded() throws Exception {
		WebClientActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
				.putExtra("type", 0).putExtra("url", "http://ignored/").putExtra("name", "ignored"));
		WebView webView = activity.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(webView);

		assertEquals(activity.getString(R.string.more_s),
				((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		// The URL must start with the server's url, and fetching it checks that a real page is
		// served there.
		assertEquals(AppConfig.moreUrl, shadow.getLastLoadedUrl());
		assertTrue(AppConfig.moreUrl.startsWith(server.url()));
		try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>更多</h1>"));
		}
		View loading = activity.findViewById(R.id.webview_loading);
		// The loading view stays visible at 60 percent progress and hides only at 100.
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(webView, 60);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void otherTypeShowsGivenPageAndBackWalksHistory() {
		String page = server.url() + "pages/about.html";
		WebClientActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
				.putExtra("type", 1).putExtra("url", page).putExtra("name", "关于"));
		WebView webView = activity.findViewById(R.id.webview);

		assertEquals("关于", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		assertEquals(page, shadowOf(webView).getLastLoadedUrl());

		// a link followed inside the page
		shadowOf(webView).pushEntryToHistory(page);
		// After two history entries are pushed, back calls goBack once and is consumed without
		// finishing the screen; the header's left button finishes the screen regardless of
		// history.
		shadowOf(webView).pushEntryToHistory(server.url() + "pages/more.html");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.header_left_small).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedPageKeepsItsArticle() {
		String page = server.url() + "pages/article_1.html";
		ActivityController<WebClientActivity> controller = Robolectric.buildActivity(WebClientActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
						.putExtra("type", 1).putExtra("url", page).putExtra("name", "我院开通手机预约挂号")).setup();
		// The recreated instance must show the same title and load the same url as the first one.
		controller.recreate();
		WebClientActivity activity = controller.get();
		assertEquals("我院开通手机预约挂号", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
