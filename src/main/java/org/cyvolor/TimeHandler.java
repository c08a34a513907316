/*
 * Handler for the main screen's connection display. Message 10086 shows the timer label with the
 * time elapsed since the stored connect start time, then reschedules itself every second while the
 * screen is not paused and the VPN service flag shows it running. Message 10087 shows the
 * connect-succeeded state on the status view.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.vpn.free.swift.connect.R;

import java.util.Date;

import screen.main.MainActivity;

import proxy.core.vpn.service.VpnProxyService;

public class TimeHandler extends Handler {
    final MainActivity owner;

    public TimeHandler(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // refreshes the connected-time label once a second while connected
            case 10086: {
                MainActivity.getTimerView(owner).setVisibility(View.VISIBLE);
                String connectedText = owner.getResources().getString(R.string.ca);
                String connectStartTime = SettingsStore.getInstance().getConnectStartTime();
                // Both times are passed as strings; the current time is epoch milliseconds turned
                // into text by concatenation.
                String elapsedTime = Utils.formatElapsedTime(connectStartTime, "" + new Date().getTime());
                MainActivity.getTimerView(owner).setText(connectedText + "\n" + elapsedTime);
                // Pausing the screen or stopping the service ends the loop; the tick has to be
                // sent again to restart it.
                if (!MainActivity.isPaused(owner) && VpnProxyService.isRunning) {
                    // Removing pending ticks before sending the next one keeps a single tick
                    // queued, even if 10086 is also sent from elsewhere.
                    owner.uiHandler.removeMessages(10086);
                    owner.uiHandler.sendEmptyMessageDelayed(10086, 1000L);
                }
                break;
            }
            case 10087: {
                MainActivity.getStatusManager(owner).getStatusView().showConnectSucceeded();
                break;
            }
        }
    }
}
