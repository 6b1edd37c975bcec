/*
 * Downloads a recording in the background and then plays it. The row holder that started the task
 * is held weakly and supplies the adapter's shared MediaUtil and media directory. doInBackground
 * fetches the URL and returns either a Message or null. onPostExecute then hides that URL's
 * progress view and plays the local file, or shows a failure toast and resets the row.
 */
package zj.health.patient.adapter;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.yaming.utils.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import zj.health.patient.utils.DownLoadUitl;
import zj.health.patient.utils.MediaUtil;
import zj.health.patient.utils.Toaster;

/**
 * 下载录音文件的Task
 */
class MediaFactoryAdapter$DownloadMediaTask extends AsyncTask {

	private WeakReference<MediaFactoryAdapter$MediaViewHolder> holderRef;
	private MediaUtil mediaUtil;

	public MediaFactoryAdapter$DownloadMediaTask(MediaFactoryAdapter$MediaViewHolder holder) {
		holderRef = new WeakReference<MediaFactoryAdapter$MediaViewHolder>(holder);
		MediaFactoryAdapter applicationAdapter = holderRef.get().getAdapter();
		mediaUtil = applicationAdapter.mediaUtil;
	}

	/**
	 * Only params[0], the file URL, is read. A null result means failure, either because the
	 * download threw or because it returned no file; on success obj holds {local path, url}.
	 */
	private Message download(String... params) {
		String urlStr = params[0];
		Message msg = null;
		try {
			File file = DownLoadUitl.download(urlStr,
					holderRef.get().getAdapter()
							.getMediaDir());
			Thread.sleep(5000);
			if (file != null) {
				msg = Message.obtain();
				msg.what = 1;
				msg.obj = new String[] { file.getAbsolutePath(), urlStr };
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute is given a String array directly, so params is that array and the cast holds.
		return download((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = (Message) result;
		if (msg == null) {
			Toaster.show(AppContext.getContext(), "下载失败");
			hideProgress();
		} else {
			String[] obj = (String[]) msg.obj;
			// An empty path or an empty URL is treated like a failed download.
			if (!TextUtils.isEmpty(obj[0]) && !TextUtils.isEmpty(obj[1])) {
				String url = obj[1];// 获取url
				try {
					// 隐藏该url对应的进度视图
					View view = holderRef.get().getAdapter().animationViews.get(url);
					if (view != null) {
						ViewUtils.setGone(view, true);
						view.setTag(R.string.app_name, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 播放录音
				mediaUtil.play(obj[0], holderRef.get(), obj[1]);
			} else {
				Toaster.show(AppContext.getContext(), "下载失败");
				hideProgress();
			}

		}
	}

	/**
	 * A failed download hides the row's progress again and clears the URL tags, so a rebound row
	 * shows neither progress nor playing and a tap tries the download again.
	 */
	private void hideProgress() {
		MediaFactoryAdapter$MediaViewHolder holder = holderRef.get();
		if (holder != null) {
			ViewUtils.setGone(holder.getProgressView(), true);
			holder.getProgressView().setTag(R.string.app_name, null);
			holder.getAnimationView().setTag(R.string.app_name, null);
		}
	}

}
