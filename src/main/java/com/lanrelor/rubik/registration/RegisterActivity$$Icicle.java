/*
 * Saves four fields of the registration screen and restores them. The schedule goes in as a
 * Parcelable, so it relies on ListItemRegisterDoctorSchedule's writeToParcel and CREATOR. The
 * doctor name, position and department name go in as Strings. Every key is BASE_KEY plus the field
 * name.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

/**
 * Saves and restores the screen's schedule, doctorName, doctorPosition and deptName under one shared prefix.
 */
public final class RegisterActivity$$Icicle {
  private RegisterActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterActivity$$Icicle.";

  public static void saveInstanceState(RegisterActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "schedule", target.schedule);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterActivity target, Bundle state) {
    // With a null Bundle, all four fields keep their values.
    if (state == null) {
      return;
    }
    // Any key missing from the Bundle sets its field to null.
    target.schedule = state.getParcelable(BASE_KEY + "schedule");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
