/*
 * Runnable that leaves the splash screen. It opens MainActivity with no transition animation and
 * finishes the splash activity.
 */
package org.cyvolor;

import android.content.Intent;

import screen.main.MainActivity;

import launch.screen.splash.SplashActivity;

public class LaunchMainRunnable implements Runnable {
    final SplashActivity owner;

    public LaunchMainRunnable(SplashActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.startActivity(new Intent(owner, MainActivity.class));
        // Zero for both animation resources switches screens with no visible transition.
        owner.overridePendingTransition(0, 0);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return to it.
        owner.finish();
    }
}
