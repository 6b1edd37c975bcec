/*
 * Stores the screen's int doctorId in a Bundle under BASE_KEY plus "doctorId" and reads it back.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

/**
 * Saves and restores the screen's doctorId under one shared prefix.
 */
public final class QuestionSubmitActivity$$Icicle {
  private QuestionSubmitActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.QuestionSubmitActivity$$Icicle.";

  public static void saveInstanceState(QuestionSubmitActivity target, Bundle state) {
    state.putInt(BASE_KEY + "doctorId", target.doctorId);
  }

  public static void restoreInstanceState(QuestionSubmitActivity target, Bundle state) {
    // With a null Bundle, doctorId keeps its value.
    if (state == null) {
      return;
    }
    // getInt returns 0 when the key is absent, so doctorId becomes 0.
    target.doctorId = state.getInt(BASE_KEY + "doctorId");
  }
}
