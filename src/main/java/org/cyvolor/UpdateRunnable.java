/*
 * Runnable posted by PingCompleteCallback once pinging ends. It hides the loading view, stops its
 * animation, clears the pinging flag and rebinds the list.
 */
package org.cyvolor;

import android.view.View;

import servers.ServerLocationActivity;

class UpdateRunnable implements Runnable {
    final PingCompleteCallback owner;

    UpdateRunnable(PingCompleteCallback updateCallback) {
        owner = updateCallback;
    }

    @Override
    public void run() {
        ServerLocationActivity.getLoadingView(owner.owner).setVisibility(View.GONE);
        ServerLocationActivity.getLoadingAnimation(owner.owner).stop();
        // Clearing the flag before the rebind lets onBindViewHolder show the ping values again for
        // VIP users.
        ServerLocationActivity.setPinging(owner.owner, false);
        ServerLocationActivity.getAdapter(owner.owner).notifyDataSetChanged();
    }
}
