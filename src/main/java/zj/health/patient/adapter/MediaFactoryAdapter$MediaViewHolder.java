/*
 * Holder for list rows that carry a playable recording, keyed throughout by the item's fileUrl. On
 * each bind, updateView restores the row from the adapter's shared maps: animationViews holds
 * progress views of downloads in flight and views holds the animation view last used per URL. A
 * view counts as belonging to a URL only while its R.string.app_name tag equals that URL, because
 * recycled rows reuse views. Clicks play a cached file or start a DownloadMediaTask.
 */
package zj.health.patient.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;

import com.lanrelor.resource.R;
import com.yaming.utils.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import zj.health.patient.model.TypeModel;
import zj.health.patient.utils.AdapterUtils;

/**
 * 多态产生的View的Holder,支持点击播放声音
 */
public abstract class MediaFactoryAdapter$MediaViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
	
	private WeakReference<MediaFactoryAdapter> adapterRef;

	public MediaFactoryAdapter$MediaViewHolder(MediaFactoryAdapter adapter) {
		adapterRef = new WeakReference<MediaFactoryAdapter>(adapter);
	}

	@Override
	public final void bindItem(Object item, int position, MultiTypeFactoryAdapter adapter) {
		TypeModel typeModel = (TypeModel) item;
		// Items from other adapter types are skipped and the row stays unbound.
		if (adapter instanceof MediaFactoryAdapter) {
			updateView(typeModel, position, (MediaFactoryAdapter) adapter);
		}
	}

	/**
	 * 处理点击时间
	 */
	public void updateView(final TypeModel typeModel, final int position, final MediaFactoryAdapter adapter) {
		final View animationView = getAnimationView();
		final String key = typeModel.fileUrl;
		// The animation and root views must be non-null, and inside the map branch so must the
		// progress view; a null one throws before any state changes.
		if (animationView == null) {
			throw new NullPointerException("getAnimationView was null");
		}
		final View rootView = getRootView();
		if (rootView == null) {
			throw new NullPointerException("getRootView was null");
		}
		if (key != null && getAdapter() != null && getAdapter().animationViews != null) {
			final View animation = getAdapter().animationViews.get(key);
			View progress = getProgressView();
			if (progress == null) {
				throw new NullPointerException("progress return can't null");
			}
			// The stored progress view is shown only while its tag still equals this URL, that is,
			// while this item's download is running; otherwise this row's own progress view is
			// hidden.
			if (animation != null && key.equals(animation.getTag(R.string.app_name))) {
				ViewUtils.setGone(animation, false);
			} else {
				ViewUtils.setGone(progress, true);
			}
		}
		View view = getView(key);
		AnimationDrawable curAnim = (AnimationDrawable) animationView.getBackground();
		// The saved view keeps animating only while its tag still matches the URL. This row's view
		// then takes its place in the map and starts only if progress is hidden. Otherwise the
		// drawable is stopped and the default background restored.
		if (view != null && (key.equals(view.getTag(R.string.app_name)))) {
			putView(key, animationView);
			if (!isPlaying()) {
				curAnim.start();
			}
		} else {
			curAnim.stop();
			if (Build.VERSION.SDK_INT > 15) {
				animationView.setBackground(null);
			} else {
				animationView.setBackgroundDrawable(null);
			}
			animationView.setTag("0");
			animationView.setBackgroundResource(getDefaultBackgroundResId());
		}
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// The cache name comes from AdapterUtils.toFileName(url) plus ".amr", and the
					// file's modification time is set to now on each play.
					File file = new File(adapter.getMediaDir(), AdapterUtils.toFileName(key) + ".amr");
					if (file.exists()) {
						file.setLastModified(System.currentTimeMillis());
						MediaFactoryAdapter adapter = getAdapter();
						putView(key, animationView);
						animationView.setTag(R.string.app_name, key);
						adapter.mediaUtil.play(file.getAbsolutePath(), MediaFactoryAdapter$MediaViewHolder.this, key);
					} else if (!isPlaying()) {
						animationView.setTag(R.string.app_name, key);
						getProgressView().setTag(R.string.app_name, key);
						if (getAdapter() != null && getAdapter().animationViews != null) {
							getAdapter().animationViews.put(key, getProgressView());
						}
						putView(key, animationView);
						new MediaFactoryAdapter$DownloadMediaTask(MediaFactoryAdapter$MediaViewHolder.this)
								.execute(new String[] { key });
						ViewUtils.setGone(getProgressView(), false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	final boolean isPlaying() {
		// True while this row's progress view is visible, which the download path sets right after
		// starting a task.
		return getProgressView().getVisibility() == View.VISIBLE;
	}

	/**
	 * 重置视图
	 */
	public final void resetView(View view) {
		if (view != null) {
			AnimationDrawable curAnim = (AnimationDrawable) view.getBackground();
			curAnim.stop();
			if (Build.VERSION.SDK_INT > 15) {
				view.setBackground(null);
			} else {
				view.setBackgroundDrawable(null);
			}
			view.setTag(R.string.app_name, null);
			if ("1".equals(view.getTag().toString()) && getAdapter() != null) {
				view.setBackgroundResource(0);
			} else {
				view.setBackgroundResource(getAdapter().getLayoutId());
			}
		}
	}

	/**
	 * 通过key获取view
	 */
	public final View getView(String key) {
		if (key != null && getAdapter() != null && getAdapter().views != null) {
			return getAdapter().views.get(key);
		}
		return null;
	}

	/**
	 * 移除Adapter中存储对象的View
	 */
	public final void removeView(String key) {
		if (key != null && getAdapter() != null && getAdapter().views != null) {
			getAdapter().views.remove(key);
		}
	}

	/**
	 * 获取adapter
	 */
	public final MediaFactoryAdapter getAdapter() {
		return adapterRef.get();
	}

	/**
	 * 保存播放的view
	 */
	final void putView(String key, View view) {
		if (getAdapter() != null && getAdapter().views != null) {
			getAdapter().views.put(key, view);
		}
	}

	/**
	 * 返回播放的View
	 */
	protected abstract View getAnimationView();

	/**
	 * 获取进度条的View
	 */
	protected abstract View getProgressView();

	/**
	 * 获取播放View的默认动画
	 */
	protected abstract int getDefaultBackgroundResId();

	/**
	 * 获取根View
	 */
	protected abstract View getRootView();
}
