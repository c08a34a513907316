package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private final List<BillingResult> results = new ArrayList<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final PurchaseCallback listener = (result, info) -> {
        results.add(result);
        purchases.add(info);
    };

    @After
    public void unpaid() {
        IInAppBillingService.setPaid(false);
    }

    @Test
    public void purchaseFailsUnlessTheStoreIsPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = BillingHelper.create(activity, null);

        helper.launchPurchase(activity, StringConstants2.SKU_LEVEL_1, 8888, listener);
        assertTrue(results.get(0).isFailure());
        assertNull(purchases.get(0));
        assertFalse(helper.handleActivityResult(8888, Activity.RESULT_OK, null));

        IInAppBillingService.setPaid(true);
        helper.launchPurchase(activity, StringConstants2.SKU_LEVEL_3, 8888, listener);
        Intent storeAnswer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(helper.handleActivityResult(8888, Activity.RESULT_OK, storeAnswer));
        assertFalse(results.get(1).isFailure());
        assertEquals(StringConstants2.SKU_LEVEL_3, purchases.get(1).getSku());
    }

    @Test
    public void cancelledBuyScreenIsAFailure() {
        IInAppBillingService.setPaid(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = BillingHelper.create(activity, null);
        helper.launchPurchase(activity, StringConstants2.SKU_LEVEL_12, 8888, listener);
        assertTrue(helper.handleActivityResult(8888, Activity.RESULT_CANCELED, null));
        assertTrue(results.get(0).isFailure());
    }
}
