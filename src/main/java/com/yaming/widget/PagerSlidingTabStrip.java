/*
 * Builds a horizontal, scrollable row of text tabs for a ViewPager, one per adapter page and
 * titled by getPageTitle. setViewPager takes over the pager's page-change listener. That listener
 * colours the selected tab on each selection and forwards every event to the listener given
 * through setOnPageChangeListener. setShouldExpand must be called before setViewPager, because tab
 * widths are fixed when the tabs are built.
 */
package com.yaming.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a ViewPager, titled with the adapter's page titles. A tab's
 * click shows its page; the shown page's tab is marked. The strip listens to the pager and hands
 * the page changes on to the listener it is given.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private static final int SELECTED_COLOR = 0xFF1E88C8;

	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegate;
	private boolean shouldExpand;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Filling the viewport lets the tabs container stretch to the strip's full width when the
		// tabs are narrower, which equal-width tabs need.
		setFillViewport(true);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * True gives every tab an equal share of the strip's width.
	 */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegate = listener;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener the pager already had. Callers that want page events register
		// through setOnPageChangeListener, which works before or after this call because delegate
		// is read at event time.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (delegate != null) {
					delegate.onPageScrolled(position, offset, offsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				markSelected(position);
				if (delegate != null) {
					delegate.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegate != null) {
					delegate.onPageScrollStateChanged(state);
				}
			}
		});
		// Calling setViewPager again rebuilds all tabs from scratch for the given pager.
		tabsContainer.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// Padding is given in dp: at a density of 2.0, 12 and 8 become 24 and 16 pixels.
			float dp = getResources().getDisplayMetrics().density;
			tab.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Changing the page fires onPageSelected, which marks the tab, so the click
					// itself changes no colours.
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			// With shouldExpand, each tab gets width 0 and weight 1, so four tabs take a quarter
			// of the strip each; otherwise each tab is as wide as its title.
			tabsContainer.addView(tab, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Marks the pager's current page once here, because onPageSelected only fires on later
		// changes.
		markSelected(pager.getCurrentItem());
	}

	private void markSelected(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			// The cast holds because setViewPager adds only TextView tabs to the container.
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
			tab.setBackgroundColor(i == position ? SELECTED_COLOR : Color.TRANSPARENT);
		}
	}
}
