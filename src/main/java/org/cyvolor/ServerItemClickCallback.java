/*
 * Runs once the ripple animation on a server row finishes, which makes it the actual handler for
 * selecting a server. It logs the selection with the node id and a "0" flag. A non-VIP user who
 * picks a VIP node is stopped: they see an info dialog when no region is stored, or the upgrade
 * screen otherwise. Any other pick marks the VPN state connected, returns the node name with
 * result code 2345, clears the lease and closes the server screen.
 */
package org.cyvolor;

import android.content.Intent;
import android.text.TextUtils;

import com.norvetra.vpn.MyApp;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

import app.ui.widget.touch.TouchView;

class ServerItemClickCallback implements RippleCompleteListener {
    final ServerListAdapter owner;
    final NodeInfo item;

    ServerItemClickCallback(ServerListAdapter adapter, NodeInfo nodeInfo) {
        owner = adapter;
        item = nodeInfo;
    }

    @Override
    public void onRippleComplete(TouchView view) {
        MyApp.logActionLabeled(StringConstants.EVENT_SERVER_SELECTED, item.getId());
        MyApp.logActionLabeled(StringConstants.EVENT_SERVER_FLAG, "0");
        // A blocked pick returns early, so the screen stays open and nothing changes in VpnState
        // or ProductHolder.
        if (!SettingsStore.getInstance().isVipFeatureEnabled() && item.getType().equals(StringConstants.NODE_TYPE_VIP)) {
            Logger.log("ServerLocationActivity", " \u4e0d\u662fvip \u9009\u62e9\u7684vip\u8282\u70b9 return");
            // The region setting decides the route: an empty or null region shows the info dialog,
            // and any stored region opens the upgrade screen.
            if (TextUtils.isEmpty(SettingsStore.getInstance().getRegion())) {
                InfoDialogFragment dialog = new InfoDialogFragment();
                dialog.show(owner.owner.getFragmentManager(), StringConstants.TAG_INFO_DIALOG);
            } else {
                Intent intent = new Intent(owner.owner, UpgradeToVipActivity.class);
                owner.owner.startActivity(intent);
            }
            return;
        }
        // The steps here are the same as in SelectResultClickListener, except that the name comes
        // from the chosen node.
        VpnState.connected = true;
        String nodeName = item.getName();
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringConstants.EXTRA_SERVER_NAME, nodeName);
        owner.owner.setResult(2345, resultIntent);
        ProductHolder.currentLease = null;
        owner.owner.finish();
    }
}
