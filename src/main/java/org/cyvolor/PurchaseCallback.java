package org.cyvolor;

/**
 * Gets the outcome of one purchase: the purchase on success, null on failure.
 */
public interface PurchaseCallback {
    void onIabPurchaseFinished(BillingResult result, Purchase info);
}
