/*
 * Click handler for the level 3 purchase option. It stores 3 as the selected level on the upgrade
 * screen, logs the event, and launches billing for the level 3 SKU, with results going to the
 * screen's purchase listener.
 */
package org.cyvolor;

import android.view.View;

import com.norvetra.vpn.MyApp;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class BuyLevel3ClickListener implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public BuyLevel3ClickListener(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        UpgradeToVipActivity.setSelectedLevel(owner, 3);
        MyApp.logAction(StringConstants.EVENT_BUY_LEVEL_3);
        UpgradeToVipActivity.getBillingClient(owner).launchPurchase(owner, StringConstants.SKU_LEVEL_3, 8888, owner.purchaseListener);
    }
}
