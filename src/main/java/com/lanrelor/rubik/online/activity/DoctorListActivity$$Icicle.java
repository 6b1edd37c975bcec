/*
 * Stores the screen's facultyId as a long in a Bundle and reads it back. The key is BASE_KEY plus
 * the field name.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

/**
 * Saves and restores the screen's facultyId under one shared prefix.
 */
public final class DoctorListActivity$$Icicle {
  private DoctorListActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.DoctorListActivity$$Icicle.";

  public static void saveInstanceState(DoctorListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "facultyId", target.facultyId);
  }

  public static void restoreInstanceState(DoctorListActivity target, Bundle state) {
    // With a null Bundle, facultyId keeps its current value.
    if (state == null) {
      return;
    }
    // getLong returns 0 when the key is missing, so a Bundle without it sets facultyId to 0.
    target.facultyId = state.getLong(BASE_KEY + "facultyId");
  }
}
