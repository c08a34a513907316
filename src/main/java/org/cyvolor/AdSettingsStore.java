package org.cyvolor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

/**
 * Process-wide ad settings read and written through com.facebook.ads.z: the stored URL prefix,
 * and a bundle of keyed values (test ad type, child-directed flag).
 */
public class AdSettingsStore {
    public static final Bundle bundle = new Bundle();
    private static String urlPrefix;

    public static void setUrlPrefix(String value) {
        urlPrefix = value;
    }

    public static String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * True for a debuggable build of the app, which is where test ads are wanted.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
