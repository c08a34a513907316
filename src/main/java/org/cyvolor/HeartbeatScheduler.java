/*
 * Delayed Runnable posted by NodeManager's handler; running it starts one heartbeat request.
 */
package org.cyvolor;

class HeartbeatScheduler implements Runnable {
    final NodeManager manager;

    HeartbeatScheduler(NodeManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.sendHeartbeat();
    }
}
