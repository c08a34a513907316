package proxy.core.vpn.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.cyvolor.AppContext;
import org.cyvolor.NodeLease;
import org.cyvolor.NodeManager;
import org.cyvolor.NodeManagerTest;
import org.cyvolor.ProductHolder;
import org.cyvolor.StringConstants;
import org.cyvolor.VpnCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import nodeservice.NodeService;

// The VPN service's tunnel to a node, with the tunnel-engine stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnProxyServiceTest implements VpnCallback {
    /**
     * Never cleared within a test, so each awaitReport matches any report received so far, not
     * only the newest one.
     */
    private final List<String> reports = new ArrayList<String>();

    @Override
    public void onStatusChanged(String action, Boolean isRunning) {
        reports.add(action + " " + isRunning);
    }

    @Override
    public void onLogReceived(String message) {
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The flag is static and outlives each test, so it is reset before any assertion reads it.
        VpnProxyService.isRunning = false;
        VpnProxyService.addStatusListener(this);
    }

    @After
    public void tearDown() {
        VpnProxyService.removeStatusListener(this);
    }

    /**
     * Each poll idles the main looper so that callbacks posted there can reach onStatusChanged
     * before the list is checked.
     */
    private void awaitReport(String report) throws InterruptedException {
        NodeManagerTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return reports.contains(report);
        });
    }

    private ServiceController<VpnProxyService> start(String url) {
        // proxyUrl is static and is read by the service itself, so it has to be set before
        // buildService creates the instance.
        VpnProxyService.proxyUrl = url;
        return Robolectric.buildService(VpnProxyService.class).create().startCommand(0, 1);
    }

    @Test
    public void reachableNodeReportsUpAndStoppingReportsDown() throws Exception {
        NodeService service = new NodeService(NodeService.DEFAULT_DATA);
        // start(0) binds an ephemeral port and returns it; the system property tells the node
        // manager which local URL to fetch node data from.
        System.setProperty("nodeservice.url", "http://127.0.0.1:" + service.start(0));
        try {
            // Cleared so the await below succeeds only once requestNodeData has stored a fresh
            // lease.
            ProductHolder.currentLease = null;
            NodeManager.getInstance().requestNodeData("1");
            NodeManagerTest.await(() -> ProductHolder.currentLease != null);
            NodeLease node = ProductHolder.currentLease;
            ServiceController<VpnProxyService> vpn = start(String.format("ss://%s:%s@%s:%s",
                    node.getMethod(), node.getPassword(), node.getHost(), node.getPort()));
            awaitReport(VpnProxyService.STATUS_CONNECTED + " true");
            assertTrue(VpnProxyService.isRunning);

            // destroy runs the service's onDestroy, which is what yields the stopped report
            // awaited next.
            vpn.destroy();
            awaitReport(VpnProxyService.STATUS_STOPPED + " false");
            assertFalse(VpnProxyService.isRunning);
        } finally {
            service.stop();
        }
    }

    @Test
    public void unreachableNodeReportsFailure() throws Exception {
        // Binding to port 0 picks a free port, and closing the socket at once leaves that port
        // with no listener, so a connection to it is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        start("ss://aes-256-gcm:secret@127.0.0.1:" + closed.getLocalPort());
        awaitReport(StringConstants.STATUS_NETWORK_ERROR + " false");
        assertFalse(VpnProxyService.isRunning);
    }
}
