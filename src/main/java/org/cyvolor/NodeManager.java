/*
 * Coordinates node-service work: fetching the node list, acquiring one node's lease, renewing it
 * by heartbeat and releasing it. Each public request method checks a busy flag, sets it and hands
 * a task to TaskExecutor; the task clears the flag when done, so a second request during a fetch
 * is dropped rather than queued. Heartbeats loop through the handler: scheduleHeartbeat posts
 * HeartbeatScheduler, which runs HeartbeatTask, which calls scheduleHeartbeat again on success.
 * Shared results live in static ProductHolder fields that these tasks read and write.
 */
package org.cyvolor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;

import proxy.core.vpn.service.VpnProxyService;

public class NodeManager {

    /**
     * Optional; NodeListTask calls it only when it is non-null and only after a successful fetch.
     */
    NodeListListener listener;

    private static NodeManager instance;

    /**
     * Created with the singleton, so it uses the Looper of the thread that first calls
     * getInstance, and delayed heartbeats start on that thread.
     */
    private Handler handler = new Handler();

    private NodeManager() {

    }

    /**
     *开始获取  获取单个Node 的详细信息
     */
    boolean nodeDataBusy;


    /**
     *开始获取节点列表了
     */
    boolean nodeListBusy;

    /**
     * Guards disconnect; ReleaseTask resets it after its request, whether or not that request
     * succeeded.
     */
    boolean disconnectBusy;

    /**
     开始发送心跳了
     */
    final void sendHeartbeat() {
        // Hands the renewal to TaskExecutor so the blocking HTTP call does not run on the
        // handler's thread.
        TaskExecutor.execute(new HeartbeatTask(this));
    }


    /**
     * Bundles the advertising ID, package name and version code sent with every request; the ID is
     * null when the lookup fails, and the version code goes as text, so 42 becomes "42".
     */
    final NamedPair createRequestInfo() {
        String advertisingId = AdvertisingIdHelper.getAdvertisingId(AppContext.getContext());
        /**
         http 包名
         */

        String packageName = AppContext.getContext().getPackageName();

        /**
         http  版本号 版本code
         */
        int versionCode = getVersionCode(AppContext.getContext());
        return new NamedPair(advertisingId, packageName, versionCode + "");
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;//获取版本号

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Created lazily on the first call.
     */
    public static NodeManager getInstance() {
        if (instance == null) {
            instance = new NodeManager();
        }
        return instance;
    }

    /**
     * 创建请求中携带的订单
     */
    final BookRecord2 buildNodeConfig() {
        // With no selected purchase, the request carries no purchase record.
        if (PurchaseHolder.selectedPurchase == null) {
            return null;
        }
        String sid = PurchaseHolder.selectedPurchase.getSid();
        String host = PurchaseHolder.selectedPurchase.getHost();
        String pass = PurchaseHolder.selectedPurchase.getPassword();
        String type = PurchaseHolder.selectedPurchase.getType();
        String timeStart = PurchaseHolder.selectedPurchase.getTimeStart();
        String timeExpire = PurchaseHolder.selectedPurchase.getTimeExpire();
        String orderId = PurchaseHolder.selectedPurchase.getOrderId();
        String status = PurchaseHolder.selectedPurchase.getStatus();
        int mabsorb = PurchaseHolder.selectedPurchase.getAbsorb();
        int mTunnel = PurchaseHolder.selectedPurchase.getTunnel();
        String payMethod = PurchaseHolder.selectedPurchase.getPayMethod();
        // timeStart must parse as a long and timeExpire as an int, or this throws
        // NumberFormatException; payMethod becomes true only for the text "true" in any letter
        // case, and absorb and tunnel go as strings, so 3 becomes "3".
        BookRecord2 record = new BookRecord2(sid, host, pass, type,
                Long.parseLong(timeStart), Integer.parseInt(timeExpire), orderId, status, mabsorb + "", mTunnel + "", Boolean.parseBoolean(payMethod));
        return record;
    }

    //--------------------------------------------节点列表 ------------------------------------------------

    /**
     * 开始请求节点列表
     */
    public void requestNodeList() {
        // Drops the call while a fetch is running; NodeListTask clears the flag when it ends.
        if (nodeListBusy) {
            Logger.log("NetManager", "获取节点列表 正在请求中  return");
            return;
        }
        //是vip用户
        if (SettingsStore.getInstance().isVipFeatureEnabled()) {
            if (ProductHolder.loggedInProduct != null) {
                Logger.log("NetManager", "获取节点列表  是vip 已经有了最好的节点信息  return");
                return;
            }
        } else {//不是vip用户
            if (ProductHolder.guestProduct != null) {
                Logger.log("NetManager", "获取节点列表   不是vip  已经有了最好的节点信息  return");
                return;
            }
        }

        // The list is not fetched while the VPN service is running.
        if (VpnProxyService.isRunning) {
            Logger.log("NetManager", "vpn 正在连接中  不请求节点列表  return");
            return;
        }
        // Set before the task is submitted, so a second call made before the task starts is
        // dropped as well.
        nodeListBusy = true;
        TaskExecutor.execute(new NodeListTask(this));
    }

    //--------------------------------------------发送心跳------------------------------------------------

    public void scheduleHeartbeat(long millisecond) {
        // Without a lease nothing is posted, which ends the heartbeat cycle.
        if (ProductHolder.currentLease == null) {
            Logger.log("NetManager", " heart NodeInfo.currentNode=null  return1");
            return;
        }
        // For example, 60000 runs sendHeartbeat one minute later on the handler's thread.
        handler.postDelayed(new HeartbeatScheduler(this), millisecond);
    }

    //--------------- ----------------请求单个节点详细信息--------------------------------------

    /**
     * 开始 拿 连接vpn 需要的信息
     *
     * @param nodeName
     */
    public void requestNodeData(String nodeName) {
        // Null or empty names are rejected before the busy flag is touched.
        if (TextUtils.isEmpty(nodeName)) {
            Logger.log("NetManager", "获取某一个节点的具体信息 nodeName=空  return");
            return;
        }
        if (nodeDataBusy) {
            Logger.log("NetManager", "获取某一个节点的具体信息 正在请求中  return");
            return;
        }
        nodeDataBusy = true;
        TaskExecutor.execute(new NodeDataTask(this, nodeName));
    }

    public void disconnect() {
        // Without a lease there is nothing to release.
        if (ProductHolder.currentLease == null) {
            Logger.log("NetManager", "disconnect NodeInfo.currentNode=null  return");
            return;
        }

        if (disconnectBusy) {
            Logger.log("NetManager", "disconnect 正在请求中  return");
            return;
        }
        disconnectBusy = true;
        // ReleaseTask clears disconnectBusy once its request ends.
        TaskExecutor.execute(new ReleaseTask(this));


    }


}
