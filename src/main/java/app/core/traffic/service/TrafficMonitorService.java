/*
 * Keeps a status-bar notification showing the current download and upload speed. onCreate builds
 * the notification builder and manager once. Each onStartCommand samples the byte counters, sets
 * the title from the intent's "title" extra, posts notification 10086 and queues message 10089 on
 * the handler after 500 ms. updateTrafficStats compares the new byte totals with the previous
 * sample in lastRxBytes/lastTxBytes and writes a formatted rate into contentText. The static
 * getters and triggerUpdate let outside code reach this private state through an instance.
 */
package app.core.traffic.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;

import com.vpn.free.swift.connect.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cyvolor.AppContext;
import org.cyvolor.TrafficRefreshHandler;
import android.support.v4.app.NotificationCompat;

import screen.main.MainActivity;

public class TrafficMonitorService extends Service {
    /**
     * Totals from the previous sample; a transmit total of zero is treated as having no earlier
     * sample.
     */
    private long lastRxBytes,lastTxBytes;
    private String contentText,title;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    public Handler handler = new TrafficRefreshHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        // 用于绑定 Service 的回调，这里不需要
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the notification and dropping any queued 10089 refresh stops further updates
        // once the service is gone.
        notificationManager.cancel(10086);
        handler.removeMessages(10089);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On the first start no earlier sample exists, so contentText is still null when the
        // notification is first posted.
        updateTrafficStats();
        // If the "title" extra is absent, string concatenation appends the text "null".
        title = getResources().getString(R.string.bs)+"-"+intent.getStringExtra("title");
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        notificationManager.notify(10086, builder.build());
        //准备下次刷新
        if (handler != null) {
            // Clearing any queued refresh first means repeated start commands do not stack several
            // pending 10089 messages.
            handler.removeMessages(10089);
        }
        handler.sendEmptyMessageDelayed(10089,500);
        // If the process is killed, the service is restarted with the last intent, so the title
        // extra is available again.
        return START_REDELIVER_INTENT;
    }

    private void createNotification() {
        // title and contentText are still null here; onStartCommand fills them in before each
        // notify.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //点击打开启动主界面
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        //创建状态栏
        builder = new NotificationCompat.Builder(this)
                //设置ICON
                .setSmallIcon(R.mipmap.a)
                //设置ICON背景
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.a))
                //设置标题
                .setContentTitle(title)
                //设置内容
                .setContentText(contentText)
                //设置intent
                .setContentIntent(pendingIntent)
                //设置这个标志当用户单击面板就可以让通知将自动取消
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    private void updateTrafficStats() {
        Context context = AppContext.getContext();
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
        // Totals are summed over the UIDs of all installed applications to give a device-wide
        // figure. Packages that share a UID count it once.
        long rxb = 0;
        long txb = 0;
        Set<Integer> countedUids = new HashSet<>();

        for (ApplicationInfo app : installedApplications) {
            int uid = app.uid;
            if (!countedUids.add(uid)) {
                continue;
            }
            long uidRxBytes = TrafficStats.getUidRxBytes(uid);
            long uidTxBytes = TrafficStats.getUidTxBytes(uid);

            rxb += uidRxBytes;
            txb += uidTxBytes;
        }
        // 确保减的时候没有上一次的流量则不减
        if (lastTxBytes != 0) {
            //除以流量单位KB
            double rxbValue = ((rxb - lastRxBytes)/1024.0)/2;
            // Each rate is the byte difference divided by 1024 and then halved; for example, a
            // receive difference of 4096 gives 4096/1024/2 = 2.00, shown with the e0 unit text.
            double txbValue = ((txb - lastTxBytes)/1024.0)/2;
            contentText = getResources().getString(R.string.c4);
            // Values of 1024 or more switch to MB/s; for example, 3145728 bytes gives 3072/2 =
            // 1536, and 1536/1024 = 1.50MB/s.
            if(rxbValue>=1024){
                contentText += String.format("%.2f",(rxbValue/1024))+"MB/s";
            }else{
                contentText += String.format("%.2f",rxbValue)+getResources().getString(R.string.e0);
            }
            contentText += " " + getResources().getString(R.string.c5);
            if(txbValue>=1024){
                contentText += String.format("%.2f",(txbValue/1024))+"MB/s";
            }else{
                contentText += String.format("%.2f",txbValue)+getResources().getString(R.string.e0);
            }
        }

        // Saving the totals makes the next call measure only the traffic since this sample.
        lastRxBytes = rxb;
        lastTxBytes = txb;
    }

    public static void triggerUpdate(TrafficMonitorService instance) {
        // Only recomputes contentText; nothing is posted to the notification here.
        instance.updateTrafficStats();
    }
    public static NotificationCompat.Builder getBuilder(TrafficMonitorService trafficMonitorService) {
        return trafficMonitorService.builder;
    }
    public static String getContentText(TrafficMonitorService trafficMonitorService){
        return trafficMonitorService.contentText;
    }

    public static String getTitle(TrafficMonitorService trafficMonitorService) {
        return trafficMonitorService.title;
    }

    public static NotificationManager getNotificationManager(TrafficMonitorService trafficMonitorService) {
        return trafficMonitorService.notificationManager;
    }
}
