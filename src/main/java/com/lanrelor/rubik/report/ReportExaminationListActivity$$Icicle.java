/*
 * Stores the activity's patientName and patientCode as strings in a Bundle and reads them back,
 * under BASE_KEY plus each field name.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

/**
 * Saves and restores the screen's patientName and patientCode under one shared prefix.
 */
public final class ReportExaminationListActivity$$Icicle {
  private ReportExaminationListActivity$$Icicle() {
  }

  /**
   * The full class name as prefix keeps these keys distinct from the fragment's copies of the same
   * fields.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.report.ReportExaminationListActivity$$Icicle.";

  public static void saveInstanceState(ReportExaminationListActivity target, Bundle state) {
    state.putString(BASE_KEY + "patientName", target.patientName);
    state.putString(BASE_KEY + "patientCode", target.patientCode);
  }

  public static void restoreInstanceState(ReportExaminationListActivity target, Bundle state) {
    // A null state leaves both fields unchanged; a missing key restores null.
    if (state == null) {
      return;
    }
    target.patientName = state.getString(BASE_KEY + "patientName");
    target.patientCode = state.getString(BASE_KEY + "patientCode");
  }
}
