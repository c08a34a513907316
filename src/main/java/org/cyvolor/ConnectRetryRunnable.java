/*
 * Runnable that starts the VPN service through the main screen's static helper, so the start can
 * be queued and run like any other Runnable.
 */
package org.cyvolor;

import screen.main.MainActivity;

public class ConnectRetryRunnable implements Runnable {
    final MainActivity owner;

    public ConnectRetryRunnable(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        MainActivity.startVpnService(owner);
    }
}
