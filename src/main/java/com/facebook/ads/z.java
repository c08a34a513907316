/*
 * Static accessors that pass the URL prefix and debuggable checks through to AdSettingsStore and
 * read the test ad type and child-directed flag from its shared bundle, so every caller sees the
 * same stored values.
 */
package com.facebook.ads;

import android.content.Context;

import java.io.Serializable;

import org.cyvolor.AdSettingsStore;

public class z {
  public static void p(String urlPrefix) {
    AdSettingsStore.setUrlPrefix(urlPrefix);
  }

  public static String p() {
    return AdSettingsStore.getUrlPrefix();
  }

  public static boolean p(Context context) {
    return AdSettingsStore.isDebuggable(context);
  }

  /**
   * Returns the stored test ad type, storing and returning the default when none is set.
   */
  public static x w() {
    Serializable value = AdSettingsStore.bundle.getSerializable("TEST_AD_TYPE_KEY");
    // A stored value of any other type is also overwritten, so later calls find the default
    // directly.
    if ((null == value) || !(value instanceof x)) {
      AdSettingsStore.bundle.putSerializable("TEST_AD_TYPE_KEY", x.DEFAULT);
      return x.DEFAULT;
    }
    return (x) value;
  }

  public static boolean D() {
    // An absent key reads as false.
    return AdSettingsStore.bundle.getBoolean("BOOL_CHILD_DIRECTED_KEY", false);
  }
}
