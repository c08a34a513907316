package org.cyvolor;

import com.norvetra.vpn.MyApp;

import screen.main.MainActivity;

import net.tunnel.core.service.TunnelService;

public class ToggleCallback implements ToggleListener {
    final MainActivity owner;

    public ToggleCallback(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void onToggle() {
        // The logged label is the state before the toggle: "0" when connected, "1" when not.
        if (TunnelService.connected) {
            MyApp.logActionLabeled(StringConstants2.EVENT_CONNECT_TOGGLE, "0");
        } else {
            MyApp.logActionLabeled(StringConstants2.EVENT_CONNECT_TOGGLE, "1");
        }
        if (TunnelService.connected) {
            // While connected, only a status below 3 leads to the permission request; any other
            // status does nothing here.
            if (MainActivity.getStatusManager(owner).getConnection().getStatus() < 3) {
                MainActivity.requestVpnPermission(owner);
            }
        } else {
            MainActivity.connectVpn(owner);
        }
    }
}
