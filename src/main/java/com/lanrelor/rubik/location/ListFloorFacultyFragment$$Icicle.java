/*
 * Copies the key, type and id fields of a ListFloorFacultyFragment into a Bundle and back,
 * prefixing each entry name with BASE_KEY so these entries don't collide with others in the same
 * bundle.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

public final class ListFloorFacultyFragment$$Icicle {
  private ListFloorFacultyFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.location.ListFloorFacultyFragment$$Icicle.";

  public static void saveInstanceState(ListFloorFacultyFragment target, Bundle state) {
    state.putString(BASE_KEY + "key", target.key);
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(ListFloorFacultyFragment target, Bundle state) {
    // A null bundle leaves the fields as they are.
    if (state == null) {
      return;
    }
    target.key = state.getString(BASE_KEY + "key");
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
