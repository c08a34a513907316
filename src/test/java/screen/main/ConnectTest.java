/*
 * Exercises the main screen's connect ring end to end on a simulated Phone that boots the app
 * against a local node service. Each test starts from the static state reset in setUp. It then
 * taps the ring and advances the phone's clock with "wait" commands until the ring reads status 2
 * after a connect or 1 when idle. Assertions cover the screen labels, the foreground notification,
 * and the acquire, renew and release calls counted by the node service. The rate shown in the
 * notification is derived from the byte counts that the UidTraffic shadow of TrafficStats returns.
 */
package screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import org.cyvolor.NoNetDialog;
import org.cyvolor.NodeInfo;
import org.cyvolor.ProductHolder;
import org.cyvolor.SettingsStore;
import org.cyvolor.StringConstants;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.widget.circle.CircleLoadingView;
import phone.LoopingAnimator;
import phone.Phone;
import proxy.core.vpn.service.VpnProxyService;

// Connect and disconnect from the main screen's ring, against the node and tunnel stand-ins.
// MainActivity is instrumented so that its System.currentTimeMillis follows the phone's clock ("wait 31" is not 31 s).
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LoopingAnimator.class, ConnectTest.UidTraffic.class}, instrumentedPackages = "screen.main.MainActivity")
public class ConnectTest {

    /** Bytes each uid has moved, as the device counts them; other uids are unsupported (-1), as by default. */
    @Implements(TrafficStats.class)
    public static class UidTraffic {
        /**
         * One map backs both the receive and the transmit shadow, so a uid reports the same count
         * in each direction.
         */
        static final Map<Integer, Long> BYTES = new HashMap<>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            // Any uid absent from the map yields -1L, the value the platform uses for unsupported
            // counts.
            return BYTES.getOrDefault(uid, -1L);
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return BYTES.getOrDefault(uid, -1L);
        }
    }

    private final Phone phone = new Phone();
    private MainActivity main;
    private CircleLoadingView ring;

    @Before
    public void setUp() throws Exception {
        VpnProxyService.isRunning = false;
        ProductHolder.currentLease = null;
        ProductHolder.loggedInProduct = null;
        NoNetDialog.visible = false;
        phone.boot();
        // Three simulated seconds let the splash hand over to MainActivity before the top activity
        // is cast.
        phone.command("wait 3");
        main = (MainActivity) phone.top();
        // The ring view is kept so tests can click it and read its status number directly.
        ring = MainActivity.getStatusManager(main).getStatusView();
    }

    @After
    public void tearDown() {
        phone.nodeService.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void connect() throws Exception {
        ring.performClick();
        // Polls once per simulated second for at most 15 seconds; a timeout shows up as the
        // assertEquals mismatch below.
        for (int i = 0; i < 15 && ring.getStatus() != 2; i++) {
            phone.command("wait 1");
        }
        assertEquals(2, ring.getStatus());
    }

    @Test
    public void tapConnectsShowsTimerAndNotificationAndRenewsLease() throws Exception {
        connect();
        // The timer is read right after connecting and again after two more seconds; with its
        // fixed "00:00:0d" format, string order equals time order, e.g. "00:00:01" sorts before
        // "00:00:03".
        String timer = text(R.id.hx);
        phone.command("wait 2");

        assertTrue(VpnProxyService.isRunning);
        assertEquals("Connected", text(R.id.e7));
        assertEquals("Fastest server", text(R.id.e1));
        // The pattern accepts zero to nine seconds elapsed since the ring reached status 2.
        assertTrue(timer.matches("Connected time\n00:00:0\\d"));
        assertTrue(text(R.id.hx).compareTo(timer) > 0); // counting up
        Notification n = main.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Security-" + text(R.id.e8)));
        assertEquals("Down: 0.00KB/s Up: 0.00KB/s", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // During the 2 s wait the lease must have been renewed at least once, and the node service
        // must still hold its sid.
        assertTrue(phone.nodeService.calls("svc/renew") >= 1);
        assertTrue(phone.nodeService.holds(ProductHolder.currentLease.getSid()));
    }

    @Test
    public void tapWhileConnectedReleasesLeaseAndShowsIdle() throws Exception {
        connect();
        String sid = ProductHolder.currentLease.getSid();

        ring.performClick(); // isVipFeatureEnabled() is always true: stops at once, no confirm dialog
        phone.command("wait 2");

        assertEquals(1, phone.nodeService.calls("svc/release"));
        assertFalse(phone.nodeService.holds(sid));
        assertFalse(VpnProxyService.isRunning);
        assertEquals(0, main.getSystemService(NotificationManager.class).getActiveNotifications().length);
        assertEquals("0", SettingsStore.getInstance().getConnectStartTime());
        assertEquals(1, ring.getStatus());
        assertEquals("Not connected", text(R.id.e7));
    }

    @Test
    public void withoutNetworkShowsNoNetDialogAndConnectsNothing() throws Exception {
        // With no active network info, the app sees the device as offline, so the tap must stop
        // before any acquire request reaches the node service.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ring.performClick();
        phone.command("wait 2");

        assertNotNull(main.getFragmentManager().findFragmentByTag(StringConstants.DIALOG_TAG_NO_NETWORK));
        assertEquals(0, phone.nodeService.calls("svc/acquire"));
        assertFalse(VpnProxyService.isRunning);
        assertEquals("Not connected", text(R.id.e7));
    }

    @Test
    public void nodeNotAcquiredIn30sFailsAndSecondTapStartsNoSecondRun() throws Exception {
        // The fastest node has left the node service: every acquire is refused.
        ProductHolder.loggedInProduct = new NodeInfo();
        // Set as the logged-in product, this node with id 99 becomes the connect target, and the
        // node service refuses every acquire for it.
        ProductHolder.loggedInProduct.fromJson(new JSONObject().put(NodeInfo.ID_FIELD.getName(), "99")
                .put(NodeInfo.NAME_FIELD.getName(), "Gone").put(NodeInfo.IP_FIELD.getName(), "127.0.0.9"));
        ring.performClick();
        phone.command("wait 1");
        ring.performClick(); // while the retry run goes on
        // Thirty-one seconds covers the 30 s acquire limit named in the test, with a second to
        // spare.
        phone.command("wait 31");

        // Exactly one toast after two taps shows that the second tap did not start a second run of
        // its own.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Could not connect. Please try again.", ShadowToast.getTextOfLatestToast());
        int acquires = phone.nodeService.calls("svc/acquire");
        // At about one attempt per second over roughly 31 s, a floor of 20 leaves room for timing
        // slack.
        assertTrue(acquires >= 20); // retried about once a second
        phone.command("wait 3"); // the ring winds down to idle
        // An unchanged count three seconds later means no run is still retrying in the background.
        assertEquals(acquires, phone.nodeService.calls("svc/acquire")); // no run left retrying
        assertEquals(1, ring.getStatus());
        assertEquals("Not connected", text(R.id.e7));
    }

    @Test
    public void packagesSharingAUidCountItsTrafficOnce() throws Exception {
        // Two packages share uid 10123, so traffic summed per package instead of per uid would be
        // counted twice.
        for (String name : new String[] {"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.uid = 10123;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Set before connecting as a baseline, so the next sample sees the rise from 1024 to 5120
        // bytes.
        UidTraffic.BYTES.put(10123, 1024L);
        connect();
        UidTraffic.BYTES.put(10123, 1024L + 4096); // 4 KB each way before the next 2 s sample
        String rate = "Down: 0.00KB/s";
        // Polls the notification every half second for up to 3 s, stopping as soon as the down
        // rate is no longer zero.
        for (int i = 0; i < 6 && rate.startsWith("Down: 0.00KB/s"); i++) {
            phone.command("wait 0.5");
            Notification n = main.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
            rate = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        }
        // 4096 bytes over a 2 s sample is 2048 B/s, shown as 2.00KB/s each way; counting the
        // shared uid once per package would give 4.00.
        assertEquals("Down: 2.00KB/s Up: 2.00KB/s", rate);
    }

    @Test
    public void tunnelTakenDownReconnectsOnTheNextTap() throws Exception {
        connect(); // through a retry run: the node's data comes after the first try
        main.stopService(new Intent(main, VpnProxyService.class)); // the system takes the VPN down
        phone.command("wait 2");
        assertFalse(VpnProxyService.isRunning);

        // A second connect must notice that the service has stopped and start a new one, instead
        // of treating the tunnel as still up.
        connect();
        assertTrue(VpnProxyService.isRunning);
    }
}
