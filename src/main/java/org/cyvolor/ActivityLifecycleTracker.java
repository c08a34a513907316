/*
 * Each callback passes its step name to log, which writes the activity's simple class name, the
 * step and startedCount to Logger under this class's name. Only start and stop change the count,
 * so it equals the number of started activities only if the tracker is registered before any
 * activity starts.
 */
package org.cyvolor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvetra.vpn.MyApp;

/**
 * Logs each activity's lifecycle steps and how many activities are started at a time.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final MyApp owner;
    private int startedCount;

    public ActivityLifecycleTracker(MyApp app) {
        owner = app;
    }

    private void log(Activity activity, String step) {
        Logger.log("ActivityLifecycleTracker", activity.getClass().getSimpleName() + " " + step + "  started=" + startedCount);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted before logging, so the first activity to start logs started=1.
        startedCount++;
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
