/*
 * Sends one lease renewal to the node service and, on success, schedules the next, so heartbeats
 * repeat while a lease exists and the VPN runs. Each run posts the current sid, and the reply's
 * interval sets the delay before the next one.
 */
package org.cyvolor;

import proxy.core.vpn.service.VpnProxyService;

class HeartbeatTask implements Runnable {

    final NodeManager manager;

    HeartbeatTask(NodeManager manager) {
        this.manager = manager;
    }


    public void run() {

        try {
            // Without a lease there is nothing to renew, and since nothing reschedules, the
            // heartbeat cycle ends here.
            if (ProductHolder.currentLease == null) {
                Logger.log("NetManager", " heart NodeInfo.currentNode=null  return2");
                return;
            }

            LeaseRequest heartbeatRequest = new LeaseRequest(manager.createRequestInfo(), ProductHolder.currentLease.getSid());
            String postParams = JsonUtils.toJson(heartbeatRequest);
            Logger.log("NetManager", " 开始发送心跳了  url=https://api.nodeservice.example/v1/ss/svc/release 向服务器发送的数据=" + postParams);

            String requestUrl = "https://api.nodeservice.example/v1/ss/svc/renew";
            String responseStr = HttpHelper.post(requestUrl, postParams);
            Logger.log("NetManager", " 发送心跳服务器返回的数据=" + responseStr);

            OrderResponse heartbeatResponse = JsonUtils.fromJson(responseStr, OrderResponse.class);
            if (heartbeatResponse != null && heartbeatResponse.getCode() == 0 && heartbeatResponse.getData() != null && VpnProxyService.isRunning) {
                // The interval is in seconds, so an interval of 60 posts the next heartbeat after
                // 60000 ms. Any other outcome, including a thrown error, schedules nothing and
                // stops the cycle.
                manager.scheduleHeartbeat(heartbeatResponse.getData().getInterval() * 1000);
            }

        } catch (Throwable th) {
            Logger.log("NetManager", " heart 出错了 " + th.getMessage());
        }
    }
}
