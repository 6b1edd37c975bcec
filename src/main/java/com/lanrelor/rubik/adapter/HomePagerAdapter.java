/*
 * Pages the home screen's banner. Each entry of the shared SparseArray becomes one image view, and
 * its picture is loaded from the entry's "image" address. The adapter keeps the array it is given
 * rather than a copy. So whoever fills that array, as HomePageConfig.loadPages does, must call
 * refresh afterwards. Because getItemPosition answers POSITION_NONE for every page, that call
 * rebuilds all page views.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrelor.rubik.jiashan.R;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * The home screen's banner pages: each page's picture, with its note as the page title.
 */
public class HomePagerAdapter extends PagerAdapter {

	private final Context context;
	private final SparseArray pages;

	public HomePagerAdapter(Context context, SparseArray pages) {
		this.context = context;
		this.pages = pages;
	}

	/**
	 * Shows the pages as they now are in the array.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	private JSONObject page(int position) {
		// Pages are read by index in the array, not by key, so the keys need not run from 0. The
		// cast assumes that every value is a JSONObject.
		return (JSONObject) pages.valueAt(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return page(position).optString("note");
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NetworkedCacheableImageView picture = new NetworkedCacheableImageView(context);
		picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		PicassoBitmapOptions options = new PicassoBitmapOptions(picture);
		// The default banner drawable shows in the view while the picture is loading.
		options.placeholderResId = R.drawable.bg_home_page_default;
		picture.loadImage(page(position).optString("image"), options);
		container.addView(picture);
		return picture;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged recreate all views, so a changed
		// picture at an unchanged position still shows.
		return POSITION_NONE;
	}
}
