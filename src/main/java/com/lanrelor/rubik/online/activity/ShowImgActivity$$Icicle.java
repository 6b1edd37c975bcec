/*
 * Stores the screen's imageUrl String in a Bundle under BASE_KEY plus "imageUrl" and reads it
 * back.
 */
package com.lanrelor.rubik.online.activity;

import android.os.Bundle;

/**
 * Saves and restores the screen's imageUrl under one shared prefix.
 */
public final class ShowImgActivity$$Icicle {
  private ShowImgActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.online.activity.ShowImgActivity$$Icicle.";

  public static void saveInstanceState(ShowImgActivity target, Bundle state) {
    state.putString(BASE_KEY + "imageUrl", target.imageUrl);
  }

  public static void restoreInstanceState(ShowImgActivity target, Bundle state) {
    // With a null Bundle, imageUrl is left as it is.
    if (state == null) {
      return;
    }
    // getString returns null for a missing key, and that null replaces imageUrl.
    target.imageUrl = state.getString(BASE_KEY + "imageUrl");
  }
}
