/*
 * Copies UserRegisterDetailActivity's type and registerId into a Bundle and back, each under
 * BASE_KEY followed by the field's name.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

/**
 * Saves and restores the screen's type and registerId under one shared prefix.
 */
public final class UserRegisterDetailActivity$$Icicle {
  private UserRegisterDetailActivity$$Icicle() {
  }

  /**
   * The class's full name as prefix keeps these keys apart from other keys in the same bundle.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.UserRegisterDetailActivity$$Icicle.";

  public static void saveInstanceState(UserRegisterDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putInt(BASE_KEY + "registerId", target.registerId);
  }

  public static void restoreInstanceState(UserRegisterDetailActivity target, Bundle state) {
    // A null bundle leaves both fields as they are.
    if (state == null) {
      return;
    }
    // A key missing from the bundle reads as 0.
    target.type = state.getInt(BASE_KEY + "type");
    target.registerId = state.getInt(BASE_KEY + "registerId");
  }
}
