/*
 * No-argument listener that CallbackBroadcastReceiver calls once per broadcast.
 */
package org.cyvolor;

public interface ReceiveCallback {
    void onEvent();
}
