/*
 * Saves the screen's String array infos in a Bundle under BASE_KEY plus "infos" and restores it.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

/**
 * Saves and restores the screen's infos under one shared prefix.
 */
public final class RegisterDetailActivity$$Icicle {
  private RegisterDetailActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDetailActivity$$Icicle.";

  public static void saveInstanceState(RegisterDetailActivity target, Bundle state) {
    state.putStringArray(BASE_KEY + "infos", target.infos);
  }

  public static void restoreInstanceState(RegisterDetailActivity target, Bundle state) {
    // With a null Bundle, infos keeps its current value.
    if (state == null) {
      return;
    }
    // A missing key returns null, which replaces infos.
    target.infos = state.getStringArray(BASE_KEY + "infos");
  }
}
