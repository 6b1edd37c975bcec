/*
 * Stores the fragment's type, a String, in a Bundle under BASE_KEY plus "type" and restores it.
 */
package com.lanrelor.rubik.online.fragment;

import android.os.Bundle;

/**
 * Saves and restores the fragment's type under one shared prefix.
 */
public final class MyQuestionRecordFragment$$Icicle {
  private MyQuestionRecordFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.fragment.MyQuestionRecordFragment$$Icicle.";

  public static void saveInstanceState(MyQuestionRecordFragment target, Bundle state) {
    state.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(MyQuestionRecordFragment target, Bundle state) {
    // With a null Bundle, type stays unchanged.
    if (state == null) {
      return;
    }
    // A missing key sets type to null.
    target.type = state.getString(BASE_KEY + "type");
  }
}
