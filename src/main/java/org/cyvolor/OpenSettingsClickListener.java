/*
 * Click handler on the upgrade screen that opens ListDetailActivity on top of it. The upgrade
 * screen is not finished, so it stays underneath in the back stack.
 */
package org.cyvolor;

import android.content.Intent;
import android.view.View;

import app.ui.ListDetailActivity;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

public class OpenSettingsClickListener implements View.OnClickListener {
    final UpgradeToVipActivity owner;

    public OpenSettingsClickListener(UpgradeToVipActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, ListDetailActivity.class);
        owner.startActivity(intent);
    }
}
