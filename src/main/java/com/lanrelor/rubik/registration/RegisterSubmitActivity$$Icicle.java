/*
 * Saves the submit screen's RegisterInfoModel in a Bundle as a Parcelable under BASE_KEY plus
 * "model" and restores it. The round trip goes through RegisterInfoModel's writeToParcel and
 * CREATOR.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;

/**
 * Saves and restores the screen's model under one shared prefix.
 */
public final class RegisterSubmitActivity$$Icicle {
  private RegisterSubmitActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterSubmitActivity$$Icicle.";

  public static void saveInstanceState(RegisterSubmitActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(RegisterSubmitActivity target, Bundle state) {
    // With a null Bundle, model is left unchanged.
    if (state == null) {
      return;
    }
    // A missing key sets model to null.
    target.model = state.getParcelable(BASE_KEY + "model");
  }
}
