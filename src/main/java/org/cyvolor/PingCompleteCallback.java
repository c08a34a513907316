/*
 * Callback run when pinging completes. It posts an UpdateRunnable to the server screen's handler,
 * so the list and loading views are updated on that handler's thread rather than the caller's.
 */
package org.cyvolor;

import servers.ServerLocationActivity;

public class PingCompleteCallback implements PingCallback {
    final ServerLocationActivity owner;

    public PingCompleteCallback(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onComplete() {
        ServerLocationActivity.getHandler(owner).post(new UpdateRunnable(this));
    }
}
