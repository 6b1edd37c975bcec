/*
 * Copies the fragment's flag, longitude and latitude into a Bundle and back, each under BASE_KEY
 * followed by the field's name.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

/**
 * Saves and restores the fragment's flag, longitude and latitude under one shared prefix.
 */
public final class HospitalperiheryFragment$$Icicle {
  private HospitalperiheryFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.location.HospitalperiheryFragment$$Icicle.";

  public static void saveInstanceState(HospitalperiheryFragment target, Bundle state) {
    state.putInt(BASE_KEY + "flag", target.flag);
    state.putDouble(BASE_KEY + "longitude", target.longitude);
    state.putDouble(BASE_KEY + "latitude", target.latitude);
  }

  public static void restoreInstanceState(HospitalperiheryFragment target, Bundle state) {
    // With no saved state, the fields keep the values they already had.
    if (state == null) {
      return;
    }
    // A missing key reads as 0, so all three fields are overwritten even when the bundle lacks
    // them.
    target.flag = state.getInt(BASE_KEY + "flag");
    target.longitude = state.getDouble(BASE_KEY + "longitude");
    target.latitude = state.getDouble(BASE_KEY + "latitude");
  }
}
