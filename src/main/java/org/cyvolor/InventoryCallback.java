/*
 * Receives an inventory query outcome; on failure, result is false and inventory null.
 */
package org.cyvolor;

public interface InventoryCallback {
    void onResult(boolean result, Inventory inventory);
}
