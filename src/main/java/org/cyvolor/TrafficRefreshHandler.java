/*
 * Refreshes the traffic monitor's notification every two seconds. Each message with code 10089
 * updates the service, rewrites the notification's title and text, posts it under id 10086, and
 * queues the next 10089 on the service's handler.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Message;

import app.core.traffic.service.TrafficMonitorService;

public class TrafficRefreshHandler extends Handler {
    final TrafficMonitorService host;

    public TrafficRefreshHandler(TrafficMonitorService monitorService) {
        this.host = monitorService;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 10089:
                TrafficMonitorService.triggerUpdate(this.host);
                TrafficMonitorService.getBuilder(host).setContentTitle(TrafficMonitorService.getTitle(host));
                TrafficMonitorService.getBuilder(host).setContentText(TrafficMonitorService.getContentText(host));
                TrafficMonitorService.getNotificationManager(host).notify(10086,
                        TrafficMonitorService.getBuilder(host).build());
                // The next refresh is queued on host.handler 2000 ms later, so a single message
                // starts a repeating loop.
                this.host.handler.sendEmptyMessageDelayed(10089, 2000);
                return;
            default:
                // Other message codes are ignored.
                return;
        }
    }
}
