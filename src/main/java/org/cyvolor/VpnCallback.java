package org.cyvolor;

/**
 * Told by VpnProxyService, on the main thread, when its tunnel comes up, goes down or fails, and
 * of the service's log lines.
 */
public interface VpnCallback {
    void onStatusChanged(String action, Boolean isRunning);

    void onLogReceived(String message);
}
