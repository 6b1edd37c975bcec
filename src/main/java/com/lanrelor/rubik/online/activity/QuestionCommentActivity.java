/*
 * Lets the user rate and comment on one question. On create it loads the question by paramId
 * through QuestionDetailTask, and the submit button sends a QuestionScoreTask with the rating and
 * the text. paramId and type come from intent extras on a fresh start, or from Bundles after
 * recreation. onLoadFinish ends the screen with a toast and RESULT_OK.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.expertonline.R;
import com.lanrelor.rubik.online.task.QuestionDetailTask;
import com.lanrelor.rubik.online.task.QuestionScoreTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.MediaUtil;
import zj.health.patient.utils.Toaster;

public class QuestionCommentActivity extends BaseLoadingActivity {
    public ListView list;
    RatingBar ratingBar;
    EditText commentText;
    int paramId;
    public int type;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_question_comment);
        HeaderView header = new HeaderView(this);
        header.setTitle(R.string.btn_add_comment);
        list = BK.findById(this, android.R.id.list);
        ratingBar = BK.findById(this, R.id.ratingBar1);
        commentText = BK.findById(this, R.id.comment_text);
        submitButton = BK.findById(this, R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a blank or whitespace-only comment is rejected; the content sent below is
                // the untrimmed text.
                if (TextUtils.isEmpty(commentText.getText().toString().trim())) {
                    Toaster.show(QuestionCommentActivity.this, R.string.ask_online_content_null);
                } else {

                    QuestionScoreTask task = new QuestionScoreTask(QuestionCommentActivity.this, QuestionCommentActivity.this);
                    // paramId is read at click time, so it holds the value set by the extras or
                    // the restore below, even though this listener is attached first.
                    int targetId = paramId;
                    float rating = ratingBar.getRating();
                    String content = commentText.getText().toString();
                    task.request.add("target_id", targetId);
                    task.request.add("score", rating);
                    task.request.add("content", content);
                    // type is sent as the fixed string "1", whatever the type field read from the
                    // intent holds.
                    task.request.add("type", "1");
                    task.request.request();
                }
            }
        });
        if (savedInstanceState == null) {
            // A missing question id defaults to 0 and a missing type to -1.
            paramId = getIntent().getIntExtra("param_id", 0);
            type = getIntent().getIntExtra("type", -1);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        QuestionDetailTask task = new QuestionDetailTask(this, this);
        task.withQuestionId(paramId);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback on the shared MediaUtil instance when the screen leaves the
        // foreground.
        MediaUtil.getInstance().stop();
    }

    public final void finishWithSuccess() {
        Toaster.show(this, R.string.tip_comment_finish);
        // No result Intent is attached, so callers only see RESULT_OK.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public final void onLoadFinish(Object result) {
        finishWithSuccess();
    }
}
