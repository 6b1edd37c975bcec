/*
 * Shows a feedback form and a link to another page. Tapping the link opens WebClientActivity.
 * Tapping the submit button builds a FeedBackTask, adds the typed text as "content" and sends it.
 * The header title also comes from a FeedBackTask.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.more.task.FeedBackTask;
import com.umed.rubik.more.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * The feedback form, and the entry to the "more" page. A sent feedback closes the screen.
 */
public class MoreMainActivity extends BaseLoadingActivity implements View.OnClickListener {

	EditText feedbackInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_more_main);
		feedbackInput = BK.findById(this, R.id.more_feedback_input);
		BK.findById(this, R.id.more_feedback_submit).setOnClickListener(this);
		BK.findById(this, R.id.more_more).setOnClickListener(this);
		// This task is built only to read its title resource for the header and is never sent.
		FeedBackTask task = new FeedBackTask(this, this);
		new HeaderView(this).setTitle(task.getTitleResId());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.more_more) {
			// Opens the web page screen with the int extra "type" set to 0.
			startActivity(new Intent(this, WebClientActivity.class).putExtra("type", 0));
		} else {
			// Any click that is not on more_more lands here, so each tap on submit builds a fresh
			// task and sends whatever the input holds, even an empty string.
			FeedBackTask task = new FeedBackTask(this, this);
			task.request.add("content", feedbackInput.getText().toString());
			task.send();
		}
	}
}
