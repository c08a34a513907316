/*
 * Click handler for the level 1 purchase option. It stores 1 as the selected level on the upgrade
 * screen, logs the event, and launches billing for the level 1 SKU, with results going to the
 * screen's purchase listener.
 */
package org.cyvolor;

import android.view.View;

import com.norvetra.vpn.MyApp;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class BuyLevel1ClickListener implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public BuyLevel1ClickListener(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        UpgradeToVipActivity.setSelectedLevel(owner, 1);
        MyApp.logAction(StringConstants.EVENT_BUY_LEVEL_1);
        UpgradeToVipActivity.getBillingClient(owner).launchPurchase(owner, StringConstants.SKU_LEVEL_1, 8888, owner.purchaseListener);
    }
}
