/*
 * Stores the fragment's int docId in a Bundle under BASE_KEY plus "docId" and reads it back.
 */
package com.lanrelor.rubik.online.fragment;

import android.os.Bundle;

/**
 * Saves and restores the fragment's docId under one shared prefix.
 */
public final class DoctorQuestionListFragment$$Icicle {
  private DoctorQuestionListFragment$$Icicle() {
  }

  /**
   * The class-name prefix keeps this key from clashing with other Bundle entries.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.fragment.DoctorQuestionListFragment$$Icicle.";

  public static void saveInstanceState(DoctorQuestionListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "docId", target.docId);
  }

  public static void restoreInstanceState(DoctorQuestionListFragment target, Bundle state) {
    // With a null Bundle, docId keeps its value.
    if (state == null) {
      return;
    }
    // A missing key gives 0.
    target.docId = state.getInt(BASE_KEY + "docId");
  }
}
