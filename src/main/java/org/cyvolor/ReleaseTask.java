package org.cyvolor;

/**
 * Asks the server to release the current sid. The reply is only logged, and currentLease is not
 * cleared here.
 */
class ReleaseTask implements Runnable {
    final NodeManager manager;

    ReleaseTask(NodeManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            // If currentLease became null after disconnect checked it, the exception is caught
            // below and the flag still resets.
            LeaseRequest request = new LeaseRequest(manager.createRequestInfo(), ProductHolder.currentLease.getSid());
            String postParams = JsonUtils.toJson(request);
            Logger.log("NetManager", " 开始断开连接了 url=https://api.nodeservice.example/v1/ss/svc/release  向服务器发送的数据=" + postParams);
            String responseStr = HttpHelper.post("https://api.nodeservice.example/v1/ss/svc/release",
                    postParams);

            Logger.log("NetManager", " 断开连接了 服务器返回的数据=" + responseStr);
        } catch (Throwable th) {
            Logger.log("NetManager", " 断开连接出错了  " + th.getMessage());
        }
        manager.disconnectBusy = false;
    }
}
