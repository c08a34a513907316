package org.cyvolor;

/**
 * Standalone flag. NodeManager and HeartbeatTask read VpnProxyService.isRunning instead.
 */
public class VpnState {
    public static boolean connected;
}
