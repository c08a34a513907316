package org.cyvolor;

import android.util.Log;

public class Logger {
    private static final String TAG = StringConstants.decodedString019;

    public static void log(Object obj) {
        Log.i(TAG + "  ", obj.toString());
    }

    /**
     * The tag is the shared prefix plus tagSuffix. obj must be non-null, since toString is called
     * on it.
     */
    public static void log(String tagSuffix, Object obj) {
        Log.i(TAG + "  " + tagSuffix, obj.toString());
    }
}
