/*
 * Confirm handler for the main screen's stop dialog. It stops the VPN through MainActivity's
 * static helper.
 */
package org.cyvolor;

import screen.main.MainActivity;

public class StopVpnConfirmListener implements ConfirmListener {
    final MainActivity owner;

    public StopVpnConfirmListener(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onConfirm() {
        MainActivity.stopVpn(owner);
    }
}
