package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's in-app billing service (version 3), which the app would bind to.
 * It answers as a store where the user does not pay: every buy request comes back as
 * "user canceled" and nothing is owned. Only a test's own call to setPaid(true) makes it sell.
 * Its buy screen is not an activity: the intent it hands out already carries the answer that
 * screen would return, so whoever plays the phone gives that intent back as the result data.
 */
public class IInAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static boolean paid;
    private static final ArrayList<String> owned = new ArrayList<>();

    private IInAppBillingService() {
    }

    /** Stands in for binding the store's billing service. */
    public static IInAppBillingService bind(Context context) {
        return new IInAppBillingService();
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        IInAppBillingService.paid = paid;
        owned.clear();
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        if (!paid) {
            answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return answer;
        }
        String data;
        try {
            data = new JSONObject().put("orderId", "order." + System.currentTimeMillis())
                    .put("packageName", packageName).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", developerPayload).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(data);
        Intent buyIntent = new Intent("com.android.vending.billing.PURCHASE");
        buyIntent.putExtra("RESPONSE_CODE", RESULT_OK);
        buyIntent.putExtra("INAPP_PURCHASE_DATA", data);
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putParcelable("BUY_INTENT", buyIntent);
        return answer;
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
        return answer;
    }
}
