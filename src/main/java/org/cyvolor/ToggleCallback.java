/*
 * Handler for the main screen's connect toggle. It logs the toggle with "0" when the service was
 * running and "1" when it was not. If the service is not running it connects; if it is running it
 * may show the disconnect dialog, depending on the status view.
 */
package org.cyvolor;

import com.norvetra.vpn.MyApp;

import screen.main.MainActivity;

import proxy.core.vpn.service.VpnProxyService;

public class ToggleCallback implements ToggleListener {
    final MainActivity owner;

    public ToggleCallback(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onToggle() {
        if (VpnProxyService.isRunning) {
            MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_TOGGLE, "0");
        } else {
            MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_TOGGLE, "1");
        }
        // The running flag is read a second time here; if it changed after the log call, the log
        // label and the action taken can differ.
        if (VpnProxyService.isRunning) {
            // While connected, only a status below 3 leads to the disconnect dialog; any other
            // status does nothing here.
            if (MainActivity.getStatusManager(owner).getStatusView().getStatus() < 3) {
                MainActivity.showDisconnectDialog(owner);
            }
        } else {
            MainActivity.connectVpn(owner);
        }
    }
}
