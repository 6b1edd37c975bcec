/*
 * Holds the views of a voice-answer row, which the adapter creates for view type 8. It gives
 * MediaFactoryAdapter's media holder the parts it drives: the voice view to animate, the progress
 * bar, the root frame and the animation resource. updateView lets the superclass bind the model
 * first, then fills in the labels.
 */
package com.lanrelor.rubik.online.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.model.OnlineQustionDetailModel;

import zj.health.patient.adapter.MediaFactoryAdapter;
import zj.health.patient.adapter.MediaFactoryAdapter$MediaViewHolder;
import zj.health.patient.model.TypeModel;

class ListItemAskOnlineQustionAnswerListAdapter$AnswerVoiceViewHolder extends MediaFactoryAdapter$MediaViewHolder {
	ProgressBar loadProgress;
	TextView timeView, sendTimeView;
	View voiceView;
	View frameView;

	public ListItemAskOnlineQustionAnswerListAdapter$AnswerVoiceViewHolder(MediaFactoryAdapter adapter, View view) {
		super(adapter);
		this.loadProgress = (ProgressBar) view
				.findViewById(R.id.online_answer_voice_load);
		this.timeView = (TextView) view
				.findViewById(R.id.online_answer_voice_time);
		this.voiceView = view.findViewById(R.id.online_answer_voice);
		this.sendTimeView = (TextView) view.findViewById(R.id.send_time);
		this.frameView = view.findViewById(R.id.online_answer_frame);
	}

	@Override
	public final void updateView(TypeModel typeModel, int position,
			MediaFactoryAdapter adapter) {
		OnlineQustionDetailModel model = (OnlineQustionDetailModel) typeModel;
		super.updateView(model, position, adapter);
		// The model's content string is written into the voice time label, and createTime into the
		// send-time label.
		timeView.setText(model.content);
		sendTimeView.setText(model.createTime);
	}

	@Override
	protected final View getAnimationView() {
		return voiceView;
	}

	@Override
	protected final View getProgressView() {
		return loadProgress;
	}

	@Override
	protected final int getDefaultBackgroundResId() {
		// An animation resource is returned as the default background id for the voice view.
		return R.anim.voice_animation;
	}

	@Override
	protected final View getRootView() {
		return frameView;
	}
}
