/*
 * Copies the fragment's patientName and patientCode into a Bundle and back;
 * ReportAssayListFragment calls this through icepick's Bundles.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

/**
 * Saves and restores the fragment's patientName and patientCode under one shared prefix.
 */
public final class ReportAssayListFragment$$Icicle {
  private ReportAssayListFragment$$Icicle() {
  }

  /**
   * Class name plus a dot, so the keys cannot clash with the activity's own entries of the same
   * name.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.report.ReportAssayListFragment$$Icicle.";

  public static void saveInstanceState(ReportAssayListFragment target, Bundle state) {
    state.putString(BASE_KEY + "patientName", target.patientName);
    state.putString(BASE_KEY + "patientCode", target.patientCode);
  }

  public static void restoreInstanceState(ReportAssayListFragment target, Bundle state) {
    // Null state changes neither field; a Bundle that lacks a key gives null.
    if (state == null) {
      return;
    }
    target.patientName = state.getString(BASE_KEY + "patientName");
    target.patientCode = state.getString(BASE_KEY + "patientCode");
  }
}
