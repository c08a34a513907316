package org.cyvolor;

import android.util.Log;

public class Logger2 {
    private static final String TAG = StringConstants2.decodedString019;

    public static void log(Object obj) {
        Log.i(TAG + "  ", obj.toString());
    }

    /**
     * The tag is the shared prefix plus str. obj must be non-null, since toString is called on it.
     */
    public static void log(String str, Object obj) {
        Log.i(TAG + "  " + str, obj.toString());
    }
}
