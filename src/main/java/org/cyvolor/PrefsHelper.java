/*
 * Static get and put helpers over the default SharedPreferences, fetched again on each call from
 * AppContext's context.
 */
package org.cyvolor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences. AppContext.init must have run first.
 */
public class PrefsHelper {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
    }

    /**
     * SharedPreferences.getInt throws ClassCastException if the key holds a value of another type.
     */
    public static int get(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
