package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's crash reporting. It sends nothing anywhere: it only notes the start.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reports not sent (stand-in), app id " + appId);
    }
}
