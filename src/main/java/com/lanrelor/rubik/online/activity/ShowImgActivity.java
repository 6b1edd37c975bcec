/*
 * Shows one image from the URL passed as "img_url", with a default placeholder while it loads. On
 * recreation the URL is restored from saved state rather than read from the intent. Loading is
 * started from a new thread. Pressing back requests garbage collection and then finishes the
 * screen.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.yaming.analytics.Analytics;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseActivity;

public class ShowImgActivity extends BaseActivity {

	NetworkedCacheableImageView imageView;
	String imageUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_show_pic);
		imageView = (NetworkedCacheableImageView) BK.findById(this, R.id.imageView);
		if (savedInstanceState == null) {
			imageUrl = getIntent().getStringExtra("img_url");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
				options.placeholderResId = R.drawable.ico_image_default;
				imageView.loadImage(imageUrl, options);
			}
		}).start();
		Analytics.track(this, this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void onBackPressed() {
		System.gc();
		finish();
	}
}
