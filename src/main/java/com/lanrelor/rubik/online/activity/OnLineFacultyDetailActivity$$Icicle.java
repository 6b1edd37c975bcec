/*
 * Copies the screen's facultyModel into a Bundle as a Serializable and restores it. Both methods
 * build the same key from BASE_KEY plus "facultyModel".
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import com.lanrelor.rubik.online.model.OnlineFacultyListItemModel;

/**
 * Saves and restores the screen's facultyModel under one shared prefix.
 */
public final class OnLineFacultyDetailActivity$$Icicle {
  private OnLineFacultyDetailActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.OnLineFacultyDetailActivity$$Icicle.";

  public static void saveInstanceState(OnLineFacultyDetailActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "facultyModel", target.facultyModel);
  }

  public static void restoreInstanceState(OnLineFacultyDetailActivity target, Bundle state) {
    // With a null Bundle, facultyModel is left as it is.
    if (state == null) {
      return;
    }
    // A missing key gives null, so facultyModel is overwritten with null.
    target.facultyModel = (OnlineFacultyListItemModel) state.getSerializable(BASE_KEY + "facultyModel");
  }
}
