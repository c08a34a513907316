package org.cyvolor;

import proxy.core.vpn.service.VpnProxyService;

import servers.ServerLocationActivity;

class DisconnectConfirmListener implements ChoiceListener {
    final DisconnectClickListener owner;

    DisconnectConfirmListener(DisconnectClickListener dcl) {
        owner = dcl;
    }

    @Override
    public void onPositive() {
        // Confirming clears the connected flag first, then refreshes the owning activity's server
        // list.
        VpnProxyService.isRunning = false;
        ServerLocationActivity.refreshServers(owner.owner);
    }
}
