/*
 * Parses the purchase data once into a JSONObject at construction. Each getter then looks up one
 * key in it, and getItemType returns the type the caller gave.
 */
package org.cyvolor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bought item, read from the purchase data the store gives back (a JSON object). Members the
 * data lacks read as empty text or 0.
 */
public class Purchase {
    private final String itemType;
    private final JSONObject data;

    public Purchase(String itemType, String purchaseData) throws JSONException {
        this.itemType = itemType;
        // Malformed purchase data throws JSONException here, so no Purchase is created for it.
        this.data = new JSONObject(purchaseData);
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        // optString also returns a non-string value, such as a number, in its text form.
        return data.optString("productId");
    }

    public String getOrderId() {
        return data.optString("orderId");
    }

    public String getSid() {
        return data.optString("sid");
    }

    public String getHost() {
        return data.optString("host");
    }

    public String getPassword() {
        return data.optString("password");
    }

    public String getType() {
        return data.optString("type");
    }

    public String getTimeStart() {
        return data.optString("timeStart");
    }

    public String getTimeExpire() {
        return data.optString("timeExpire");
    }

    public String getStatus() {
        return data.optString("status");
    }

    /**
     * optInt also accepts a numeric string, so "2" gives 2. Anything else gives 0.
     */
    public int getAbsorb() {
        return data.optInt("absorb");
    }

    public int getTunnel() {
        return data.optInt("tunnel");
    }

    public String getPayMethod() {
        return data.optString("payMethod");
    }
}
