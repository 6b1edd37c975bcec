/*
 * Copies the screen's doctorModel into a Bundle as a Serializable and back. The key is BASE_KEY
 * plus the field name, so save and restore must use the same name.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;

/**
 * Saves and restores the screen's doctorModel under one shared prefix.
 */
public final class DoctorItemPagerActivity$$Icicle {
  private DoctorItemPagerActivity$$Icicle() {
  }

  /**
   * The class-name prefix keeps this key apart from other entries in the same Bundle.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.DoctorItemPagerActivity$$Icicle.";

  public static void saveInstanceState(DoctorItemPagerActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "doctorModel", target.doctorModel);
  }

  public static void restoreInstanceState(DoctorItemPagerActivity target, Bundle state) {
    // With a null Bundle, doctorModel keeps its current value.
    if (state == null) {
      return;
    }
    // If the key is absent, getSerializable returns null and doctorModel becomes null.
    target.doctorModel = (OnlineDoctorListItemModel) state.getSerializable(BASE_KEY + "doctorModel");
  }
}
