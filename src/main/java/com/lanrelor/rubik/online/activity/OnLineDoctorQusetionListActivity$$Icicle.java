/*
 * Copies the screen's doctorModel into a Bundle as a Serializable and restores it. The key is
 * BASE_KEY plus "doctorModel", which must match between the two methods.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;
import com.lanrelor.rubik.online.model.OnlineDoctorListItemModel;

/**
 * Saves and restores the screen's doctorModel under one shared prefix.
 */
public final class OnLineDoctorQusetionListActivity$$Icicle {
  private OnLineDoctorQusetionListActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.OnLineDoctorQusetionListActivity$$Icicle.";

  public static void saveInstanceState(OnLineDoctorQusetionListActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "doctorModel", target.doctorModel);
  }

  public static void restoreInstanceState(OnLineDoctorQusetionListActivity target, Bundle state) {
    // With a null Bundle, doctorModel is left as it is.
    if (state == null) {
      return;
    }
    // A Bundle without this key yields null, which replaces the current doctorModel.
    target.doctorModel = (OnlineDoctorListItemModel) state.getSerializable(BASE_KEY + "doctorModel");
  }
}
