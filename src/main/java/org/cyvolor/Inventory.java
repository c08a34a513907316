/*
 * Holds purchases and SKU details keyed by SKU, so a later entry for the same SKU replaces the
 * earlier one. getSkusByType returns the SKUs of stored purchases whose item type matches, in
 * HashMap iteration order.
 */
package org.cyvolor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    Map<String, Purchase> purchaseMap = new HashMap();
    Map<String, SkuDetails> skuDetailsMap = new HashMap();

    Inventory() {
    }

    List<String> getSkusByType(String type) {
        List<String> result = new ArrayList();
        for (Purchase purchase : this.purchaseMap.values()) {
            if (purchase.getItemType().equals(type)) {
                result.add(purchase.getSku());
            }
        }
        return result;
    }

    void addPurchase(Purchase p) {
        this.purchaseMap.put(p.getSku(), p);
    }

    void addSkuDetails(SkuDetails d) {
        this.skuDetailsMap.put(d.getSku(), d);
    }
}
