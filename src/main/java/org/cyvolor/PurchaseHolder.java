/*
 * Single static slot for the selected Purchase, null until assigned.
 */
package org.cyvolor;

public class PurchaseHolder {
    public static Purchase selectedPurchase = null;
}
