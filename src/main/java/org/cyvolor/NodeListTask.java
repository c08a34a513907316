/*
 * Runs on TaskExecutor to fetch the node list, hand it to ProductManager and then notify the
 * NodeManager listener. It always resets manager.nodeListBusy before it finishes, which lets
 * requestNodeList start another fetch.
 */
package org.cyvolor;

import android.text.TextUtils;

import java.util.Vector;

class NodeListTask implements Runnable {
    final NodeManager manager;

    NodeListTask(NodeManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            NodeListRequest request = new NodeListRequest(manager.createRequestInfo());
            String  postParams = JsonUtils.toJson(request);
            Logger.log("NetManager", " 开始获取节点列表了  url=https://api.nodeservice.example/v1/ss/node/list向服务器发送的数据=" + postParams);

            String requestUrl = "https://api.nodeservice.example/v1/ss/node/list";
            String responseStr = HttpHelper.post(requestUrl, postParams);

            Logger.log("NetManager",  " 获取节点列表 服务器返回的数据=" + responseStr +"  url="+requestUrl);
            // An empty reply means a network error or a non-200 status; the stored list is kept,
            // and the flag is reset here because the return skips the last line.
            if (TextUtils.isEmpty(responseStr)) {
                Logger.log("NetManager",  " 获取节点列表 服务器返回的数据为空 return");
                manager.nodeListBusy = false;
                return;
            }
            NodeListResponse nodeListResponse = JsonUtils.fromJson(responseStr, NodeListResponse.class);
            if (nodeListResponse != null && nodeListResponse.getCode() == 0 && nodeListResponse.getData() != null) {
                Vector<NodeInfo> nodes = nodeListResponse.getData().getNodes();
                ProductManager.getInstance().setProducts(nodes);
                // The listener is told only on success and only when one is set.
                if (manager.listener != null) {
                    manager.listener.onNodeListUpdated();
                }
            } else {
                // A rejected reply passes null to setProducts and notifies no one.
                ProductManager.getInstance().setProducts(null);
            }
        } catch (Throwable th) {
            Logger.log("NetManager", " 获取节点列表出错了  " + th.getMessage());
        }
        manager.nodeListBusy = false;
    }
}
