/*
 * Saves the screen's int paramId and String status to a Bundle and restores them. Each has its own
 * key under BASE_KEY.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

/**
 * Saves and restores the screen's paramId and status under one shared prefix.
 */
public final class QuestionDetailActivity$$Icicle {
  private QuestionDetailActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.QuestionDetailActivity$$Icicle.";

  public static void saveInstanceState(QuestionDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "paramId", target.paramId);
    state.putString(BASE_KEY + "status", target.status);
  }

  public static void restoreInstanceState(QuestionDetailActivity target, Bundle state) {
    // With a null Bundle, both fields stay unchanged.
    if (state == null) {
      return;
    }
    // A missing key sets paramId to 0 and status to null.
    target.paramId = state.getInt(BASE_KEY + "paramId");
    target.status = state.getString(BASE_KEY + "status");
  }
}
