/*
 * Writes the screen's two int fields, paramId and type, to a Bundle and reads them back. Each uses
 * its own key under BASE_KEY.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

/**
 * Saves and restores the screen's paramId and type under one shared prefix.
 */
public final class QuestionCommentActivity$$Icicle {
  private QuestionCommentActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.QuestionCommentActivity$$Icicle.";

  public static void saveInstanceState(QuestionCommentActivity target, Bundle state) {
    state.putInt(BASE_KEY + "paramId", target.paramId);
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(QuestionCommentActivity target, Bundle state) {
    // With a null Bundle, both fields keep their values.
    if (state == null) {
      return;
    }
    // getInt gives 0 for a missing key, so an incomplete Bundle sets that field to 0.
    target.paramId = state.getInt(BASE_KEY + "paramId");
    target.type = state.getInt(BASE_KEY + "type");
  }
}
