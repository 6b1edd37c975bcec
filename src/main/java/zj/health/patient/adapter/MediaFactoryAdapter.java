/*
 * Base adapter for rows with recordings: holds the shared MediaUtil and the two URL-keyed view
 * maps that holders and download tasks read and write.
 */
package zj.health.patient.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import zj.health.patient.utils.MediaUtil;

/**
 * 支持播放声音播放文件的工厂类
 */
@TargetApi(16)
public abstract class MediaFactoryAdapter extends MultiTypeFactoryAdapter {

	MediaUtil mediaUtil = MediaUtil.getInstance();

	HashMap<String, View> animationViews = new HashMap<String, View>();

	HashMap<String, View> views = new HashMap<String, View>();

	public MediaFactoryAdapter(Context context, List items) {
		super(context, items);
	}

	/**
	 * Used by resetView as a background resource for the animation view.
	 */
	protected abstract int getLayoutId();

	protected abstract File getMediaDir();
}
