/*
 * Click handler that ends server selection with a fixed choice. It marks the VPN state as
 * connected, returns the name from a string resource to the caller, clears the current lease and
 * closes the screen.
 */
package org.cyvolor;

import android.content.Intent;
import android.view.View;

import com.vpn.free.swift.connect.R;

import servers.ServerLocationActivity;

public class SelectResultClickListener implements View.OnClickListener {
    final ServerLocationActivity owner;

    public SelectResultClickListener(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        VpnState.connected = true;
        String serverName = owner.getString(R.string.dx);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringConstants.EXTRA_SERVER_NAME, serverName);
        // The result code 2345 and the server-name extra match what ServerItemClickCallback
        // returns, so the caller handles both selections the same way.
        owner.setResult(2345, resultIntent);
        // The lease is cleared before returning, whichever server is chosen.
        ProductHolder.currentLease = null;
        owner.finish();
    }
}
