/*
 * Process-wide static slots for the guest, logged-in and pending products and the current lease;
 * all start null.
 */
package org.cyvolor;

public class ProductHolder {
    public static NodeInfo guestProduct = null;
    public static NodeInfo loggedInProduct = null;
    public static NodeLease currentLease = null;
    public static NodeInfo pendingProduct = null;
}
