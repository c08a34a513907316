package org.cyvolor;

import net.tunnel.core.service.TunnelService;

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
        TunnelService.connected = false;
        ServerLocationActivity.refreshServers(owner.owner);
    }
}
