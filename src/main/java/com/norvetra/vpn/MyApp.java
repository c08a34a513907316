/*
 * Application subclass whose onCreate starts the app in a fixed order: context and settings, crash
 * reporting, event tracking configuration and bootstrap, setup routing to the splash screen, a
 * blurred background bitmap, a refresh task delayed on the main thread, a LogWatcher thread and
 * activity lifecycle tracking. Static helpers write an action to the local log and report it as an
 * event, optionally with a label.
 */
package com.norvetra.vpn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport;
import com.vpn.free.swift.connect.R;
import com.vpn.free.swift.connect.ui.SetupActivity;

import net.qiujuer.genius.blur.StackBlur;

import org.cyvolor.EventSink;
import org.cyvolor.TrackerConfigBuilder;
import org.cyvolor.EventReporter;
import org.cyvolor.AppBootstrap;
import org.cyvolor.AppRefreshTask;
import org.cyvolor.ActivityLifecycleTracker;
import org.cyvolor.LogWatcher;
import org.cyvolor.StringConstants;
import org.cyvolor.SettingsStore;
import org.cyvolor.AppContext;
import org.cyvolor.Logger;
import org.cyvolor.BaseApplication;

import launch.screen.splash.SplashActivity;

public class MyApp extends BaseApplication {
    /**
     * Stays null until a blur succeeds and keeps its old value when blurring throws.
     */
    Bitmap blurredBackground;
    private Handler mainHandler;

    public MyApp() {
        // Bound to the main looper so tasks posted from onCreate run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void initExtras() {
    }

    private void startBackgroundWork() {
        new Thread(new LogWatcher(this)).start();
    }

    /**
     * Each call decodes and blurs the resource afresh, replacing the stored bitmap.
     */
    public static void initBlurredBackground(MyApp app) {
        app.loadBlurredBackground();
    }

    public static void logAction(String action) {
        Logger.log(StringConstants.decodedString020, "action=" + action);
        EventReporter.reportEvent(action);
    }

    public static void logActionLabeled(String action, String label) {
        Logger.log(StringConstants.decodedString020, "action=" + action + "  lable=" + label);
        EventReporter.reportEvent(action, label);
    }

    private void loadBlurredBackground() {
        Bitmap originalWallpaperBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a);
        try {
            this.blurredBackground = StackBlur.blurNatively(originalWallpaperBitmap, 10, true);
        } catch (Throwable ex) {
            Logger.log("初始化出错了 2 " + ex.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(MyApp.this);
        SettingsStore.getInstance().setAutoRenew(false);
        initExtras();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        EventSink.with(this)
                .configure(new TrackerConfigBuilder().setTrackingUrl("https://tracking.example").setAppId("YOUR_TRACKING_APP_ID").setChannel("gp").setConfigUrl("https://config.example/v1/config").build());
        AppBootstrap.start(getBaseContext());
        SetupActivity.setNextScreen(SplashActivity.class);
        loadBlurredBackground();
        // 20000 ms means the refresh task first runs twenty seconds after onCreate.
        mainHandler.postDelayed(new AppRefreshTask(this), 20000L);
        // Runs on its own thread so its work stays off the main thread.
        startBackgroundWork();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

}
