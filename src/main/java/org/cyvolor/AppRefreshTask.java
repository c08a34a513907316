package org.cyvolor;

import com.norvetra.vpn.MyApp;

/**
 * Posted once by MyApp.onCreate, 20 s after start: loads the blurred background again.
 */
public class AppRefreshTask implements Runnable {
    final MyApp owner;

    public AppRefreshTask(MyApp app) {
        owner = app;
    }

    @Override
    public void run() {
        MyApp.initBlurredBackground(owner);
    }
}
