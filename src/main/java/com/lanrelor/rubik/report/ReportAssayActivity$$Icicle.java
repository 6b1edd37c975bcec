/*
 * Writes the activity's report into a Bundle as a Serializable and reads it back with a cast, both
 * under BASE_KEY plus "report".
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;

/**
 * Saves and restores the screen's report under one shared prefix.
 */
public final class ReportAssayActivity$$Icicle {
  private ReportAssayActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.report.ReportAssayActivity$$Icicle.";

  public static void saveInstanceState(ReportAssayActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "report", target.report);
  }

  public static void restoreInstanceState(ReportAssayActivity target, Bundle state) {
    // A null Bundle, as on a first start, leaves report as it is.
    if (state == null) {
      return;
    }
    target.report = (PhysicalMircoAssayModel) state.getSerializable(BASE_KEY + "report");
  }
}
