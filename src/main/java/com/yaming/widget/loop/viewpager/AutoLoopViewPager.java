package com.yaming.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that moves on to its next page by itself while autoLoop is set and the loop runs.
 * It shows the current page's title (its note) in the TextView it is given and marks the current
 * page's dot with the focused drawable, the others with the normal one.
 */
public class AutoLoopViewPager extends ViewPager {

	public static final long INTERVAL_MS = 4000;

	public boolean autoLoop = true;
	public final List<ImageView> dotViews = new ArrayList<ImageView>();

	private TextView noteText;
	private int focusedResId;
	private int normalResId;
	private boolean looping;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (looping && autoLoop && adapter != null && adapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			if (looping) {
				handler.postDelayed(this, INTERVAL_MS);
			}
		}
	};

	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
	}

	public void setNoteText(TextView noteText) {
		this.noteText = noteText;
	}

	public void setFocused(int resId) {
		focusedResId = resId;
	}

	public void setNormal(int resId) {
		normalResId = resId;
	}

	public List<ImageView> getDots() {
		return dotViews;
	}

	/**
	 * Switches the page changing by itself on or off, and shows the current page's note and dot
	 * (after a new adapter).
	 */
	public void setChange(boolean change) {
		autoLoop = change;
		showPage(getCurrentItem());
	}

	public void startLoop() {
		stopLoop();
		looping = true;
		handler.postDelayed(next, INTERVAL_MS);
	}

	public void stopLoop() {
		looping = false;
		handler.removeCallbacks(next);
	}

	private void showPage(int position) {
		PagerAdapter adapter = getAdapter();
		if (noteText != null && adapter != null && position < adapter.getCount()) {
			noteText.setText(adapter.getPageTitle(position));
		}
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setImageResource(i == position ? focusedResId : normalResId);
		}
	}
}
