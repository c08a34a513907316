/*
 * Click handler for the level 12 purchase option. It records 12 as the upgrade screen's selected
 * level, logs the purchase event, and then starts the billing flow for the level 12 SKU, with
 * results going to the screen's purchase listener.
 */
package org.cyvolor;

import android.view.View;

import com.norvetra.vpn.MyApp;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class BuyLevel12ClickListener implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public BuyLevel12ClickListener(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // The level is stored before the purchase starts, so the purchase listener can read which
        // level was chosen when billing reports back.
        UpgradeToVipActivity.setSelectedLevel(owner, 12);
        MyApp.logAction(StringConstants.EVENT_BUY_LEVEL_12);
        UpgradeToVipActivity.getBillingClient(owner).launchPurchase(owner, StringConstants.SKU_LEVEL_12, 8888, owner.purchaseListener);
    }
}
