/*
 * Saves the activity's examination report into a Bundle as a Serializable and casts it back to
 * PhysicalExaminationModel on restore.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

/**
 * Saves and restores the screen's report under one shared prefix.
 */
public final class ReportExaminationActivity$$Icicle {
  private ReportExaminationActivity$$Icicle() {
  }

  /**
   * Keys are this prefix plus the field name, so save and restore must build the same string.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.report.ReportExaminationActivity$$Icicle.";

  public static void saveInstanceState(ReportExaminationActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "report", target.report);
  }

  public static void restoreInstanceState(ReportExaminationActivity target, Bundle state) {
    // With no Bundle, report stays as it was.
    if (state == null) {
      return;
    }
    target.report = (PhysicalExaminationModel) state.getSerializable(BASE_KEY + "report");
  }
}
