package com.lanrelor.rubik.online.activity;

/**
 * Keeps a reference to the activity; run does nothing.
 */
public class QuestionSubmitActivity$1 implements Runnable {
	final QuestionSubmitActivity activity;
	public QuestionSubmitActivity$1(QuestionSubmitActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {}
}
