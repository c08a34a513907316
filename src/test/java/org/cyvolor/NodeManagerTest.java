/*
 * Drives NodeManager's list, acquire, renew and release calls against a NodeService started on a
 * free loopback port, whose URL goes in the nodeservice.url system property. setUp clears
 * ProductHolder's static product and lease fields and the VPN running flag before each test, since
 * that state outlives a test. Tests wait on NodeManager's busy flags and the holder fields with
 * await, and tearDown stops the service.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import nodeservice.NodeService;
import proxy.core.vpn.service.VpnProxyService;

// Node service calls through NodeManager, against the node-service stand-in on loopback.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NodeManagerTest {
    private final NodeManager manager = NodeManager.getInstance();
    private NodeService service;

    /**
     * Checks the condition every 20 ms and fails with "timed out" once 10 seconds pass without it
     * holding; a condition that already holds returns at once.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        service = new NodeService(NodeService.DEFAULT_DATA);
        // start(0) lets the system choose a free port, and the returned port is what the URL
        // points at.
        System.setProperty("nodeservice.url", "http://127.0.0.1:" + service.start(0));
        // The chained assignment clears all three products at once, so a value left by an earlier
        // test cannot satisfy a later await too early.
        ProductHolder.loggedInProduct = ProductHolder.guestProduct = ProductHolder.pendingProduct = null;
        ProductHolder.currentLease = null;
        VpnProxyService.isRunning = false;
    }

    @After
    public void tearDown() {
        service.stop();
    }

    // Fetches the list and waits for the pings. Loopback pings take under 1 ms, which reads as 0
    // ("unmeasured"), so each node gives way to the next and the last one becomes the default.
    private List<NodeInfo> loadList() throws InterruptedException {
        manager.requestNodeList();
        await(() -> !manager.nodeListBusy);
        List<NodeInfo> nodes = ProductManager.getInstance().getProducts();
        assertEquals(3, nodes.size());
        await(() -> ProductHolder.loggedInProduct == nodes.get(2) && ProductHolder.guestProduct == nodes.get(2));
        return nodes;
    }

    @Test
    public void listFillsProductsAndPingsPickTheDefaultNode() throws Exception {
        for (NodeInfo node : loadList()) {
            assertTrue("measured, not the random fallback", node.getDelay() < 300);
        }
        assertEquals("Loopback Three", ProductHolder.loggedInProduct.getName());
    }

    @Test
    public void acquireByNameSetsTheNodeAndAnEmptyNameSendsNothing() throws Exception {
        loadList();
        // Acquiring by name goes through getProductIdByName, so this checks the name-to-id lookup
        // together with the acquire call.
        manager.requestNodeData(ProductManager.getInstance().getProductIdByName("Loopback Two"));
        await(() -> !manager.nodeDataBusy);

        NodeLease node = ProductHolder.currentLease;
        assertEquals("127.0.0.3", node.getHost());
        assertEquals("2", node.getNodeId());
        assertTrue(service.holds(node.getSid()));
        assertEquals("Loopback Two", ProductHolder.pendingProduct.getName());

        // An empty id sends no request: the busy flag stays false, and the acquire count stays at
        // the one earlier call.
        manager.requestNodeData("");
        assertFalse(manager.nodeDataBusy);
        assertEquals(1, service.calls("svc/acquire"));
    }

    @Test
    public void renewReplySchedulesTheNextHeartbeatAndReleaseFreesTheLease() throws Exception {
        // Acquires by id without loading the list first, since only the lease is needed for the
        // heartbeat.
        manager.requestNodeData("1");
        await(() -> !manager.nodeDataBusy);
        String sid = ProductHolder.currentLease.getSid();
        // The heartbeat runs with the proxy flagged as running, and the flag is cleared again
        // before disconnect.
        VpnProxyService.isRunning = true;
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        manager.sendHeartbeat();
        // A nonzero next task time on the main looper means the renew reply has posted the next
        // heartbeat.
        await(() -> !main.getNextScheduledTaskTime().isZero());
        assertEquals(1, service.calls("svc/renew"));
        // The next heartbeat is posted 60000 ms ahead of the current uptime; idling the looper 60
        // seconds runs it, which sends the second renew.
        assertEquals(60000, main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        main.idleFor(Duration.ofSeconds(60));
        await(() -> service.calls("svc/renew") == 2);

        VpnProxyService.isRunning = false;
        manager.disconnect();
        await(() -> !manager.disconnectBusy);
        assertFalse(service.holds(sid));
    }

    @Test
    public void withTheServiceDownEveryBusyFlagClearsAndTheOldListStays() throws Exception {
        List<NodeInfo> nodes = loadList();
        manager.requestNodeData("1");
        await(() -> !manager.nodeDataBusy);
        NodeLease node = ProductHolder.currentLease;
        service.stop();
        ProductHolder.loggedInProduct = null;

        manager.requestNodeList();
        manager.requestNodeData("2");
        manager.disconnect();
        // All three calls start back to back against the stopped service, and each busy flag must
        // still clear after its failure.
        await(() -> !manager.nodeListBusy && !manager.nodeDataBusy && !manager.disconnectBusy);

        assertEquals(3, nodes.size());
        // A failed acquire keeps the earlier lease object, and the list loaded before still holds
        // its three nodes.
        assertSame(node, ProductHolder.currentLease);
    }
}
