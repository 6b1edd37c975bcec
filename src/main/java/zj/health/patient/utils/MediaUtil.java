package zj.health.patient.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import zj.health.patient.adapter.MediaFactoryAdapter$MediaViewHolder;

/**
 * Plays one voice message at a time. While it plays, the row's animation view (the one the
 * holder keeps under the message's url) runs its animation; the end of the message, or stop,
 * resets that view.
 */
public final class MediaUtil {

	private static final MediaUtil INSTANCE = new MediaUtil();

	private MediaPlayer player;
	private MediaFactoryAdapter$MediaViewHolder holder;
	private String key;

	private MediaUtil() {
	}

	public static MediaUtil getInstance() {
		return INSTANCE;
	}

	public void play(String path, MediaFactoryAdapter$MediaViewHolder holder, String key) {
		stop();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
		} catch (IOException e) {
			player.release();
			return;
		}
		this.player = player;
		this.holder = holder;
		this.key = key;
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stop();
			}
		});
		player.start();
		View view = holder == null ? null : holder.getView(key);
		Drawable animation = view == null ? null : view.getBackground();
		if (animation instanceof AnimationDrawable) {
			((AnimationDrawable) animation).start();
		}
	}

	public void stop() {
		if (player == null) {
			return;
		}
		player.release();
		player = null;
		if (holder != null) {
			holder.resetView(holder.getView(key));
			holder.removeView(key);
		}
		holder = null;
		key = null;
	}
}
