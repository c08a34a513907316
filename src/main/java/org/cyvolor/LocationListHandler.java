/*
 * Handler that fills the server list once the server data is available. On message 1 it reads the
 * activity's server list; if the list has entries it hides the loading view, stops the animation
 * and gives the list to the adapter. If the list is empty it schedules itself again.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import servers.ServerLocationActivity;

public class LocationListHandler extends Handler {
    final ServerLocationActivity owner;

    public LocationListHandler(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only message 1 is handled; any other value is ignored.
        if (message.what != 1) return;
        ArrayList<NodeInfo> nodeList = owner.getServers();
        if (nodeList.size() > 0) {
            ServerLocationActivity.getLoadingView(owner).setVisibility(View.GONE);
            ServerLocationActivity.getLoadingAnimation(owner).stop();
            // setItems already calls notifyDataSetChanged, so the next line triggers a second full
            // rebind.
            ServerLocationActivity.getAdapter(owner).setItems(owner.getServers());
            ServerLocationActivity.getAdapter(owner).notifyDataSetChanged();
        } else {
            // list not loaded yet, check again in a second
            ServerLocationActivity.getHandler(owner).removeMessages(1);
            ServerLocationActivity.getHandler(owner).sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
