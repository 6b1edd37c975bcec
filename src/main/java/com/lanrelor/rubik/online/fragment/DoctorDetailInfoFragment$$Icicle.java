/*
 * Stores the fragment's int doctorId in a Bundle under BASE_KEY plus "doctorId" and restores it.
 */
package com.lanrelor.rubik.online.fragment;

import android.os.Bundle;

/**
 * Saves and restores the fragment's doctorId under one shared prefix.
 */
public final class DoctorDetailInfoFragment$$Icicle {
  private DoctorDetailInfoFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.fragment.DoctorDetailInfoFragment$$Icicle.";

  public static void saveInstanceState(DoctorDetailInfoFragment target, Bundle state) {
    state.putInt(BASE_KEY + "doctorId", target.doctorId);
  }

  public static void restoreInstanceState(DoctorDetailInfoFragment target, Bundle state) {
    // With a null Bundle, doctorId keeps its current value.
    if (state == null) {
      return;
    }
    // A Bundle without the key yields 0, which replaces doctorId.
    target.doctorId = state.getInt(BASE_KEY + "doctorId");
  }
}
