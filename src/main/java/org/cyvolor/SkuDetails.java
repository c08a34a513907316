package org.cyvolor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item the store sells, read from the store's JSON description.
 */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String skuDetails) throws JSONException {
        this.sku = new JSONObject(skuDetails).optString("productId");
    }

    public String getSku() {
        return sku;
    }
}
