/*
 * Stores the fragment's facultyId as a long in a Bundle under BASE_KEY plus "facultyId" and
 * restores it.
 */
package com.lanrelor.rubik.online.fragment;

import android.os.Bundle;

/**
 * Saves and restores the fragment's facultyId under one shared prefix.
 */
public final class DoctorListFragment$$Icicle {
  private DoctorListFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.fragment.DoctorListFragment$$Icicle.";

  public static void saveInstanceState(DoctorListFragment target, Bundle state) {
    state.putLong(BASE_KEY + "facultyId", target.facultyId);
  }

  public static void restoreInstanceState(DoctorListFragment target, Bundle state) {
    // With a null Bundle, facultyId stays unchanged.
    if (state == null) {
      return;
    }
    // getLong gives 0 for a missing key, so facultyId becomes 0.
    target.facultyId = state.getLong(BASE_KEY + "facultyId");
  }
}
