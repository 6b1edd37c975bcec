/*
 * Copies the screen's type, url and title into a Bundle and back, each under the class-name prefix
 * plus the field's name, so its keys stay apart from others in the same Bundle.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

/**
 * Saves and restores the screen's type, url and title under one shared prefix.
 */
public final class WebClientActivity$$Icicle {
  private WebClientActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "zj.health.patient.activitys.WebClientActivity$$Icicle.";

  public static void saveInstanceState(WebClientActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "url", target.url);
    state.putString(BASE_KEY + "title", target.title);
  }

  public static void restoreInstanceState(WebClientActivity target, Bundle state) {
    // Null on a first start; the fields then keep what they had.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.url = state.getString(BASE_KEY + "url");
    target.title = state.getString(BASE_KEY + "title");
  }
}
