package proxy.core.vpn.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import org.cyvolor.NodeManager;
import org.cyvolor.StringConstants;
import org.cyvolor.VpnCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import proxy.core.vpn.tunnel.TunnelEngine;

/**
 * The VPN service. Each start parses proxyUrl (ss://method:password@host:port) and brings a tunnel
 * up to that node; the listeners hear on the main thread when it is up, down or failed. The tunnel
 * goes down when the service stops, and also when the app clears isRunning while it is up.
 */
public class VpnProxyService extends VpnService implements TunnelEngine.Listener {
    public static final String STATUS_CONNECTED = "connected";
    public static final String STATUS_STOPPED = "stopped";

    /**
     * The node to connect through, set by the app before it starts the service.
     */
    public static String proxyUrl;

    /**
     * True while the tunnel is up. The app clears it to take the tunnel down.
     */
    public static volatile boolean isRunning;

    private static final List<VpnCallback> listeners = new CopyOnWriteArrayList<VpnCallback>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The current tunnel; reports from a replaced one are dropped.
     */
    private TunnelEngine engine;

    private boolean up;

    /**
     * Set at the first tunnel up: one heartbeat chain renews the lease for the service's life.
     */
    private boolean heartbeats;

    /**
     * Takes the tunnel down once the app has cleared isRunning while it is up.
     */
    private final Runnable runningWatch = new Runnable() {
        @Override
        public void run() {
            if (up && !isRunning) {
                engine.stop();
                stopSelf();
                return;
            }
            mainHandler.postDelayed(this, 500);
        }
    };

    public static void addStatusListener(VpnCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeStatusListener(VpnCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a tunnel exists replaces it with one to the new node.
        if (engine != null) {
            engine.stop();
        }
        up = false;
        String url = proxyUrl.substring("ss://".length());
        int at = url.lastIndexOf('@');
        int colon = url.lastIndexOf(':');
        String[] auth = url.substring(0, at).split(":", 2);
        engine = new TunnelEngine(auth[0], auth[1], url.substring(at + 1, colon), Integer.parseInt(url.substring(colon + 1)), this);
        engine.start();
        mainHandler.removeCallbacks(runningWatch);
        mainHandler.post(runningWatch);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(runningWatch);
        if (engine != null) {
            engine.stop();
        }
    }

    @Override
    public void onUp(TunnelEngine source) {
        report(source, STATUS_CONNECTED, true, "tunnel up");
    }

    @Override
    public void onDown(TunnelEngine source) {
        report(source, STATUS_STOPPED, false, "tunnel down");
    }

    @Override
    public void onFailed(TunnelEngine source, String reason) {
        report(source, StringConstants.STATUS_NETWORK_ERROR, false, reason);
    }

    /**
     * Runs on the main thread: sets isRunning, starts the lease heartbeats once the tunnel is up,
     * and tells every listener.
     */
    private void report(final TunnelEngine source, final String action, final boolean running, final String log) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source != engine) {
                    return;
                }
                up = running;
                isRunning = running;
                if (running && !heartbeats) {
                    heartbeats = true;
                    NodeManager.getInstance().scheduleHeartbeat(0);
                } else if (!running) {
                    mainHandler.removeCallbacks(runningWatch);
                    stopSelf();
                }
                for (VpnCallback listener : listeners) {
                    listener.onLogReceived(log);
                    listener.onStatusChanged(action, running);
                }
            }
        });
    }
}
