package org.cyvolor;

/**
 * Gets the outcome of an inventory query with what the store reports as owned.
 */
public interface InventoryListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
