package org.cyvolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.List;

/**
 * The app's side of in-app billing (store API version 3): binds the store's billing service,
 * reports what is owned to the static callback, and buys items through the store's buy screen,
 * whose answer comes back through handleActivityResult.
 */
public class BillingHelper {
    static final int RESPONSE_OK = 0;
    static final int RESPONSE_USER_CANCELED = 1;
    static final int RESPONSE_BAD_DATA = -1002;
    private static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Receives every inventory query result; null means nobody listens.
     */
    public static InventoryCallback callback;

    /**
     * The bound store service; null once released.
     */
    IInAppBillingService serviceObject;
    private final String packageName;
    private int requestCode;
    private PurchaseCallback purchaseListener;

    private BillingHelper(Activity activity) {
        this.packageName = activity.getPackageName();
        this.serviceObject = IInAppBillingService.bind(activity);
    }

    /**
     * Binds the store and queries what is owned; the result goes to inventoryCallback.
     */
    public static BillingHelper create(Activity activity, InventoryCallback inventoryCallback) {
        callback = inventoryCallback;
        BillingHelper helper = new BillingHelper(activity);
        helper.queryInventory(new InventoryQueryCallback(helper));
        return helper;
    }

    void queryInventory(InventoryListener listener) {
        Inventory inventory = new Inventory();
        Bundle owned = serviceObject.getPurchases(3, packageName, ITEM_TYPE_INAPP, null);
        BillingResult result = new BillingResult(owned.getInt("RESPONSE_CODE"), "Inventory query");
        if (!result.isFailure()) {
            List<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            try {
                for (String data : dataList) {
                    inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, data));
                }
            } catch (JSONException e) {
                result = new BillingResult(RESPONSE_BAD_DATA, "Bad purchase data: " + e.getMessage());
            }
        }
        listener.onQueryInventoryFinished(result, inventory);
    }

    /**
     * Asks the store for its buy screen and opens it with requestCode. When the store refuses,
     * the listener gets the failure at once.
     */
    public void launchPurchase(Activity activity, String sku, int requestCode, PurchaseCallback listener) {
        Bundle buy = serviceObject.getBuyIntent(3, packageName, sku, ITEM_TYPE_INAPP, "");
        int response = buy.getInt("RESPONSE_CODE");
        if (response != RESPONSE_OK) {
            Logger.log("InappBillingManager", "Unable to buy item, response: " + response);
            listener.onIabPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
            return;
        }
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        Intent buyIntent = buy.getParcelable("BUY_INTENT");
        activity.startActivityForResult(buyIntent, requestCode);
    }

    /**
     * Takes the buy screen's answer. Returns false when no purchase waits for this request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        PurchaseCallback listener = purchaseListener;
        purchaseListener = null;
        int response = data == null ? RESPONSE_BAD_DATA : data.getIntExtra("RESPONSE_CODE", RESPONSE_OK);
        if (resultCode != Activity.RESULT_OK || response != RESPONSE_OK) {
            int code = resultCode == Activity.RESULT_CANCELED ? RESPONSE_USER_CANCELED : response;
            listener.onIabPurchaseFinished(new BillingResult(code, "Purchase not completed"), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(ITEM_TYPE_INAPP, data.getStringExtra("INAPP_PURCHASE_DATA"));
            listener.onIabPurchaseFinished(new BillingResult(RESPONSE_OK, "Purchase succeeded"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new BillingResult(RESPONSE_BAD_DATA, "Bad purchase data: " + e.getMessage()), null);
        }
        return true;
    }

    public void release() {
        serviceObject = null;
        purchaseListener = null;
    }
}
