/*
 * Saves the doctor list screen's department code and name as two Strings and restores them. Each
 * key is BASE_KEY plus the field name. The department list passes in the same two values.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

/**
 * Saves and restores the screen's deptCode and deptName under one shared prefix.
 */
public final class RegisterDoctorListActivity$$Icicle {
  private RegisterDoctorListActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorListActivity$$Icicle.";

  public static void saveInstanceState(RegisterDoctorListActivity target, Bundle state) {
    state.putString(BASE_KEY + "deptCode", target.deptCode);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterDoctorListActivity target, Bundle state) {
    // With a null Bundle, both fields stay as they are.
    if (state == null) {
      return;
    }
    // A key absent from the Bundle sets its field to null.
    target.deptCode = state.getString(BASE_KEY + "deptCode");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
