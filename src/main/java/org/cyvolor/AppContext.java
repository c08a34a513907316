/*
 * Holds the application context in a static field for code that has no Context of its own; init
 * must run before getContext.
 */
package org.cyvolor;

import android.content.Context;

public  class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    public static final Context getContext() {
        // The assert only runs when assertions are enabled, so without init this can return null.
        assert appContext != null;
        return appContext;
    }

    public static final void init(Context context) {
        if (context != null) {
            // Keeps the application context rather than the given one, so an Activity passed in is
            // not held; a null argument keeps the previous value.
            appContext = context.getApplicationContext();
        }

    }
}
