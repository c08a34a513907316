package org.cyvolor;

/**
 * Notified after a node list is fetched successfully and stored in ProductManager.
 */
public interface NodeListListener {
    void onNodeListUpdated();
}
