/*
 * Stores the fragment's int type in a Bundle and reads it back, under BASE_KEY plus "type".
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

/**
 * Saves and restores the fragment's type under one shared prefix.
 */
public final class ReportSearchFragment$$Icicle {
  private ReportSearchFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.report.ReportSearchFragment$$Icicle.";

  public static void saveInstanceState(ReportSearchFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(ReportSearchFragment target, Bundle state) {
    // A null state keeps the current type; a Bundle without the key gives 0 from getInt.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
