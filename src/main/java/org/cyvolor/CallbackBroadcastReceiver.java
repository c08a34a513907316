/*
 * Broadcast receiver that forwards each broadcast it receives to a ReceiveCallback's onEvent,
 * ignoring the context and intent; with a null callback it does nothing.
 */
package org.cyvolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackBroadcastReceiver extends BroadcastReceiver {
    private final ReceiveCallback callback;

    public CallbackBroadcastReceiver(ReceiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.callback != null) {
            this.callback.onEvent();
        }
    }
}
