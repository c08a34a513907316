package org.cyvolor;

/**
 * Standalone flag. NodeManager and HeartbeatTask read VpnStatus.running instead.
 */
public class VpnState {
    public static boolean connected;
}
