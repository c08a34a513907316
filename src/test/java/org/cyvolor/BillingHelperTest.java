/*
 * Checks what happens when the purchase screen that BillingHelper launched comes back cancelled
 * under the same request code, even with the store set to pay. The helper must claim the result
 * and report a failure to the purchase callback.
 */
package org.cyvolor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
    /**
     * Collects every reported result in arrival order, so results.get(0) is the first callback.
     */
    private final PurchaseCallback listener = (result, info) -> results.add(result);

    @After
    public void unpaid() {
        // setPaid is static state, so it is reset after each test to keep other tests unpaid.
        IInAppBillingService.setPaid(false);
    }

    @Test
    public void cancelledBuyScreenIsAFailure() {
        IInAppBillingService.setPaid(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = BillingHelper.create(activity, null);
        helper.launchPurchase(activity, StringConstants.SKU_LEVEL_12, 8888, listener);
        assertTrue(helper.handleActivityResult(8888, Activity.RESULT_CANCELED, null));
        assertTrue(results.get(0).isFailure());
    }
}
