/*
 * Click handler that closes the upgrade screen by finishing its activity, which returns the user
 * to whatever screen lies beneath it.
 */
package org.cyvolor;

import android.view.View;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class CloseClickListener implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public CloseClickListener(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
