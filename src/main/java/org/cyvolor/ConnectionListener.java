package org.cyvolor;

/**
 * Hears the ring's status: 1 idle, 2 connected, 3 connecting (4, the tick, is not announced).
 */
public interface ConnectionListener {

    public void onStatusChanged(int status);

}
