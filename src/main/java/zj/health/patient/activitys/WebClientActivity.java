/*
 * Shows a web page in a WebView with JavaScript on, with a loading view that hides once progress
 * reaches 100. Type 0 ignores the given URL and opens AppConfig.moreUrl under a fixed title. Other
 * types use the url and name extras. The fields are restored with Bundles on re-creation. The
 * hardware back key walks the web history before leaving, while the header button closes the
 * screen at once.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@SuppressLint("SetJavaScriptEnabled") public class WebClientActivity extends
	BaseLoadViewActivity {

	private HeaderView header;
	int type;
	String url;
	String title;

	ImageButton backButton;

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		// A fresh start reads the intent extras. A restored start uses Bundles.restoreInstanceState,
		// which pairs with Bundles.saveInstanceState in onSaveInstanceState.
		if (savedInstanceState == null) {
			type = getIntent().getIntExtra("type", 0);
			url = getIntent().getStringExtra("url");
			title = getIntent().getStringExtra("name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		header = new HeaderView(this);

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		showLoading();
		// Type 0, which is also the default when the extra is absent, replaces url with
		// AppConfig.moreUrl.
		switch (this.type) {
		case 0:
			header.setTitle(R.string.more_s);
			url = AppConfig.moreUrl;
			break;
		default:
			header.setTitle(title);
			break;
		}
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// 当加载到100%的时候 进度条自动消失

				if (progress >= 100) {
					hideLoading();
				}
			}
		});

		backButton = (ImageButton) BK.findById(this, R.id.header_left_small);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View arg0) {
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web history first and leaves only when there is no earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saves the fields so the restore branch in onCreate can read them back.
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void onLoadFinish(Object result) {
	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.webview_loading;
	}

	@Override
	protected final int getEmptyViewId() {
		return R.id.webview_empty;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the WebView along with the activity keeps the page from running while the screen
		// is hidden.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}
}
