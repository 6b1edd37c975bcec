/*
 * Saves the schedule screen's doctorId, doctorName, doctorPosition and deptName, all Strings, in a
 * Bundle and restores them. Each has its own key under BASE_KEY. The save and restore methods must
 * use the same field names for the values to round-trip.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

/**
 * Saves and restores the screen's doctorId, doctorName, doctorPosition and deptName under one shared prefix.
 */
public final class RegisterDoctorScheduleActivity$$Icicle {
  private RegisterDoctorScheduleActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity$$Icicle.";

  public static void saveInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorId", target.doctorId);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    // With a null Bundle, all four fields keep their values.
    if (state == null) {
      return;
    }
    // Each missing key sets its field to null, so a partly filled Bundle clears only the absent
    // fields.
    target.doctorId = state.getString(BASE_KEY + "doctorId");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
