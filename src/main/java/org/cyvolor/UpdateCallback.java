package org.cyvolor;

import servers.ServerLocationActivity;

public class UpdateCallback implements PingCallback {
    final ServerLocationActivity owner;

    public UpdateCallback(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onComplete() {
        // Posting runs the update on the handler's thread rather than the caller's.
        ServerLocationActivity.getHandler(owner).post(new UpdateRunnable(this));
    }
}
