/*
 * Runs on TaskExecutor to acquire the connection details for one named node. It posts the request
 * info, the node name and the selected purchase to the acquire endpoint, stores the returned lease
 * and the matching product in ProductHolder, and persists the node name. On every exit path it
 * clears manager.nodeDataBusy, so requestNodeData accepts the next request.
 */
package org.cyvolor;

import android.text.TextUtils;

class NodeDataTask implements Runnable {
    final String nodeName;
    final NodeManager manager;

    NodeDataTask(NodeManager manager, String nodeName) {
        this.manager = manager;
        this.nodeName = nodeName;
    }

    public void run() {
        try {
            Logger.log("NetManager", " getNodeData  请求的nodeName=" + nodeName);
            // buildNodeConfig returns null when no purchase is selected and throws on unparsable
            // purchase times; a throw here is caught below and the busy flag still resets.
            NodeDataRequest request = new NodeDataRequest(manager.createRequestInfo(), nodeName, manager.buildNodeConfig());
            String postParams = JsonUtils.toJson(request);
            Logger.log("NetManager", " 开始获取的具体信息了 url=https://api.nodeservice.example/v1/ss/svc/acquire向服务器发送的数据=" + postParams);

            String requestUrl = "https://api.nodeservice.example/v1/ss/svc/acquire";
            String responseStr = HttpHelper.post(requestUrl, postParams);

            Logger.log("NetManager", " 获取节点的具体信息 服务器返回的数据=" + responseStr + "  url=https://api.nodeservice.example/v1/ss/svc/acquire");

            // HttpHelper returns an empty string on any network error or non-200 status. In that
            // case the previous lease is left untouched, and the flag is cleared here because the
            // early return skips the final reset.
            if (TextUtils.isEmpty(responseStr)) {
                Logger.log("NetManager",  " 获取节点的具体信息 服务器返回的数据为空 return");

                manager.nodeDataBusy = false;
                return;
            }
            NodeDataResponse nodeDataResponse = JsonUtils.fromJson(responseStr, NodeDataResponse.class);
            // Success needs code 0 and a data object; any other reply clears the lease, the
            // pending product and the stored node name.
            if (nodeDataResponse != null && nodeDataResponse.getCode() == 0 && nodeDataResponse.getData() != null) {
                // NodeManager and HeartbeatTask check currentLease for null before heartbeats and
                // release.
                ProductHolder.currentLease = nodeDataResponse.getData();//当前的节点

                Logger.log("NetManager", " currentNode:" + " " + " sid=" + ProductHolder.currentLease.getSid() + " host=" + ProductHolder.currentLease.getHost() + "  port=" + ProductHolder.currentLease.getPort());

                // Looked up by the same name that was requested. The name is also persisted
                // through setAcquiredNodeName.
                ProductHolder.pendingProduct = ProductManager.getInstance().findById(nodeName);
                SettingsStore.getInstance().setAcquiredNodeName( nodeName);
            } else {
                ProductHolder.currentLease = null;
                ProductHolder.pendingProduct = null;
                SettingsStore.getInstance().setAcquiredNodeName( "");
            }
        } catch (Throwable th) {
            // A thrown error leaves the previous lease and product as they were.
            Logger.log("NetManager", " 获取节点的具体信息出错了  " + th.getMessage());
        }
        manager.nodeDataBusy = false;
    }
}
