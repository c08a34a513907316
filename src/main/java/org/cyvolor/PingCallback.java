package org.cyvolor;

/**
 * Called once a full ping pass over the node list finishes.
 */
public interface PingCallback {
    void onComplete();
}
