package org.cyvolor;

import android.content.Context;

/**
 * Runs once from MyApp.onCreate on the main thread. NodeManager's handler binds to the thread
 * that first asks for the instance, so the instance is made here, on the main looper, before any
 * executor task can ask for it.
 */
public class AppBootstrap {

    public static void start(Context context) {
        NodeManager.getInstance();
        Logger.log("AppBootstrap", "started, package=" + context.getPackageName());
    }
}
