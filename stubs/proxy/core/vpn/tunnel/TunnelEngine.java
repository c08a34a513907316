// Stand-in for the VPN tunnel engine, the shadowsocks client behind an
// ss://method:password@host:port URL. It encrypts and carries no traffic: it opens a TCP
// connection to host:port and holds it, and reports up once connected, down when the connection
// ends (stop() or the node closing it), and failure when it cannot connect.
package proxy.core.vpn.tunnel;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TunnelEngine {
    public interface Listener {
        void onUp(TunnelEngine engine);

        void onDown(TunnelEngine engine);

        void onFailed(TunnelEngine engine, String reason);
    }

    private final String host;
    private final int port;
    private final Listener listener;
    private final Socket socket = new Socket();

    /**
     * method and password would key the cipher; this stand-in does not use them.
     */
    public TunnelEngine(String method, String password, String host, int port, Listener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    public void start() {
        new Thread(this::run, "tunnel " + host + ":" + port).start();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void run() {
        try {
            socket.connect(new InetSocketAddress(host, port), 10000);
        } catch (IOException e) {
            stop();
            listener.onFailed(this, "cannot reach " + host + ":" + port + ": " + e.getMessage());
            return;
        }
        listener.onUp(this);
        try {
            InputStream in = socket.getInputStream();
            while (in.read() != -1) {
                // held until the node closes it or stop() closes the socket
            }
        } catch (IOException ignored) {
        }
        stop();
        listener.onDown(this);
    }
}
