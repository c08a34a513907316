/*
 * Click handler on the server screen. When the VPN service flag shows it is running, it asks for
 * confirmation before disconnecting; otherwise it refreshes the server list right away.
 */
package org.cyvolor;

import android.view.View;

import proxy.core.vpn.service.VpnProxyService;

import servers.ServerLocationActivity;

public class DisconnectClickListener implements View.OnClickListener {
    final ServerLocationActivity owner;

    public DisconnectClickListener(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // The confirmation dialog's positive answer, handled by DisconnectConfirmListener, clears
        // the flag and then does the same refresh as the else branch.
        if (VpnProxyService.isRunning) {
            ChoiceDialogFragment dialog = new ChoiceDialogFragment();
            dialog.setListener(new DisconnectConfirmListener(this));
            dialog.show(owner.getFragmentManager(), StringConstants.TAG_DISCONNECT_DIALOG);
        } else {
            ServerLocationActivity.refreshServers(owner);
        }
    }
}
