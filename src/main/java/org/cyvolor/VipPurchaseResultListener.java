/*
 * Receives the result of a VIP purchase for UpgradeToVipActivity and logs whether it failed or
 * succeeded. It then records a MyApp action chosen by the level the activity reports as selected.
 */
package org.cyvolor;

import com.norvetra.vpn.MyApp;
import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class VipPurchaseResultListener implements PurchaseCallback {
	final UpgradeToVipActivity owner;
	public VipPurchaseResultListener(UpgradeToVipActivity activity) {
		owner = activity;
	}

	@Override
	public void onIabPurchaseFinished(BillingResult result, Purchase info) {
		// Only levels 1, 3 and 12 map to an action; any other level is logged but records no
		// action. The failure branch returns early, so no success action follows it.
		if (result.isFailure()) {
			Logger.log("UpgradeToVipActivity",
					" onIabPurchaseFinished 购买vip失败了 ");
			if (UpgradeToVipActivity.getSelectedLevel(owner) == 1) {
				MyApp.logAction(StringConstants.vipPurchaseFailedLevel1);
			} else if (UpgradeToVipActivity.getSelectedLevel(owner) == 3) {
				MyApp.logAction(StringConstants.vipPurchaseFailedLevel3);
			} else if (UpgradeToVipActivity.getSelectedLevel(owner) == 12) {
				MyApp.logAction(StringConstants.vipPurchaseFailedLevel12);
			}
			return;
		}
		Logger.log("UpgradeToVipActivity",
				" onIabPurchaseFinished 购买vip成功了 ");
		if (UpgradeToVipActivity.getSelectedLevel(owner) == 1) {
			MyApp.logAction(StringConstants.vipPurchaseSucceededLevel1);
		} else if (UpgradeToVipActivity.getSelectedLevel(owner) == 3) {
			MyApp.logAction(StringConstants.vipPurchaseSucceededLevel3);
		} else if (UpgradeToVipActivity.getSelectedLevel(owner) == 12) {
			MyApp.logAction(StringConstants.vipPurchaseSucceededLevel12);
		}

		return;
	}

}
