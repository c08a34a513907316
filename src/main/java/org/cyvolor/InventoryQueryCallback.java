/*
 * Turns an inventory query completion into at most one call on the static BillingHelper.callback,
 * and does nothing when that callback is null.
 */
package org.cyvolor;

class InventoryQueryCallback implements InventoryListener {
    final BillingHelper helper;

    InventoryQueryCallback(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Logger.log("InappBillingManager", "Query inventory finished.");
        // Reports (false, null) if the result or inventory is null, if the helper's serviceObject
        // is null, or if result.isFailure(). The serviceObject check runs before the failure
        // check, and only a passing result with a non-null serviceObject hands the inventory on.
        if (result != null && inventory != null) {
            if (this.helper.serviceObject == null) {
                if (BillingHelper.callback != null) {
                    BillingHelper.callback.onResult(false, null);
                }
            } else if (result.isFailure()) {
                Logger.log("InappBillingManager", "Failed to query inventory: " + result);
                if (BillingHelper.callback != null) {
                    BillingHelper.callback.onResult(false, null);
                }
            } else if (BillingHelper.callback != null) {
                Logger.log("InappBillingManager", "Query inventory was successful.");
                BillingHelper.callback.onResult(true, inventory);
            }
        } else if (BillingHelper.callback != null) {
            BillingHelper.callback.onResult(false, null);
        }
    }
}
