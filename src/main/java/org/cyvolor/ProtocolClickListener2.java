package org.cyvolor;

import android.view.View;

import com.norvetra.vpn.MyApp;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class ProtocolClickListener2 implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public ProtocolClickListener2(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Level 3 is recorded and logged before the purchase flow starts with request code 8888.
        UpgradeToVipActivity.setSelectedLevel(owner, 3);
        MyApp.logAction(StringConstants2.EVENT_BUY_LEVEL_3);
        UpgradeToVipActivity.getBillingClient(owner).launchPurchase(owner, StringConstants2.SKU_LEVEL_3, 8888, owner.purchaseListener);
    }
}
