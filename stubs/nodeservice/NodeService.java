// Stand-in for the node service at https://api.nodeservice.example/v1/ss/ (node/list, svc/acquire,
// svc/renew, svc/release). It serves the nodes of a data file (nodes.json beside this file, all on
// loopback addresses), hands out real leases (sid, host, port, password, method, node id) that
// expire unless renewed, and accepts and holds TCP connections on each node's port so that a
// tunnel can reach the node. Requests and replies are the app's own record classes as JSON.
// Run on its own: java -cp <test class path> nodeservice.NodeService <port> [nodes.json]
// and start the app with -Dnodeservice.url=http://127.0.0.1:<port>.
package nodeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.cyvolor.NodeLease;
import org.cyvolor.JsonSerializable;
import org.cyvolor.JsonUtils;
import org.cyvolor.LeaseRequest;
import org.cyvolor.NodeDataRequest;
import org.cyvolor.NodeDataResponse;
import org.cyvolor.NodeInfo;
import org.cyvolor.NodeListData;
import org.cyvolor.NodeListRequest;
import org.cyvolor.NodeListResponse;
import org.cyvolor.OrderResponse;
import org.cyvolor.ValueStruct;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

public class NodeService {
    public static final String DEFAULT_DATA = "stubs/nodeservice/nodes.json";
    private static final String BASE = "/v1/ss/";

    private static class Node {
        NodeInfo info;
        String method;
        String password;
        ServerSocket listener;
    }

    private static class Lease {
        Node node;
        long expires;
    }

    /**
     * Seconds between renews that the renew reply asks for; a lease lives three intervals.
     */
    private final int interval;
    private final List<Node> nodes = new ArrayList<Node>();
    private final Map<String, Lease> leases = new HashMap<String, Lease>();
    private final Map<String, Integer> calls = new HashMap<String, Integer>();
    private final List<Socket> connections = new ArrayList<Socket>();
    private HttpServer http;

    public NodeService(String dataFile) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        interval = data.getInt("interval");
        JSONArray list = data.getJSONArray("nodes");
        for (int i = 0; i < list.length(); i++) {
            Node node = new Node();
            node.info = new NodeInfo();
            node.info.fromJson(list.getJSONObject(i));
            node.method = list.getJSONObject(i).getString("method");
            node.password = list.getJSONObject(i).getString("password");
            nodes.add(node);
        }
    }

    /**
     * Opens each node's port on its address and the HTTP service on 127.0.0.1:port (0 picks a free
     * one), and gives back the HTTP port.
     */
    public int start(int port) throws IOException {
        for (final Node node : nodes) {
            node.listener = new ServerSocket(0, 50, InetAddress.getByName(node.info.getIp()));
            new Thread(() -> accept(node.listener), "node " + node.info.getId()).start();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        // Not under the lock: stop waits for the HTTP thread, which may be waiting for the lock.
        http.stop(0);
        synchronized (this) {
            for (Node node : nodes) {
                close(node.listener);
            }
            for (Socket socket : connections) {
                close(socket);
            }
        }
    }

    /**
     * How many requests reached path (e.g. "svc/renew").
     */
    public synchronized int calls(String path) {
        Integer count = calls.get(path);
        return count == null ? 0 : count;
    }

    /**
     * Whether sid is a live lease.
     */
    public synchronized boolean holds(String sid) {
        dropExpired();
        return leases.containsKey(sid);
    }

    private void accept(ServerSocket listener) {
        try {
            while (true) {
                final Socket socket = listener.accept();
                synchronized (this) {
                    connections.add(socket);
                }
                new Thread(() -> hold(socket), "node connection").start();
            }
        } catch (IOException closed) {
            // the listener was closed by stop()
        }
    }

    private void hold(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            while (in.read() != -1) {
                // nothing is relayed; the connection is only held open
            }
        } catch (IOException ignored) {
        }
        close(socket);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        calls.put(path, calls(path) + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] out = null;
        try {
            JsonSerializable reply = reply(path, body);
            if (reply != null) {
                out = JsonUtils.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception badRequest) {
            // answered 400 below
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(out == null ? 400 : 200, out == null ? -1 : out.length);
        if (out != null) {
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    private JsonSerializable reply(String path, String body) throws Exception {
        dropExpired();
        if (path.equals("node/list")) {
            JsonUtils.fromJson(body, NodeListRequest.class);
            Vector<NodeInfo> infos = new Vector<NodeInfo>();
            for (Node node : nodes) {
                infos.add(node.info);
            }
            return new NodeListResponse(0, new NodeListData(infos));
        }
        if (path.equals("svc/acquire")) {
            String id = JsonUtils.fromJson(body, NodeDataRequest.class).getNodeName();
            for (Node node : nodes) {
                if (node.info.getId().equals(id)) {
                    String sid = UUID.randomUUID().toString();
                    Lease lease = new Lease();
                    lease.node = node;
                    lease.expires = System.currentTimeMillis() + 3000L * interval;
                    leases.put(sid, lease);
                    return new NodeDataResponse(0, new NodeLease(sid, node.info.getIp(), node.listener.getLocalPort(),
                            node.password, node.method, Long.parseLong(id)));
                }
            }
            return new NodeDataResponse(1, null);
        }
        String sid = JsonUtils.fromJson(body, LeaseRequest.class).getSid();
        if (path.equals("svc/renew")) {
            Lease lease = sid == null ? null : leases.get(sid);
            if (lease == null) {
                return new OrderResponse(1, null);
            }
            lease.expires = System.currentTimeMillis() + 3000L * interval;
            return new OrderResponse(0, new ValueStruct(interval));
        }
        if (path.equals("svc/release")) {
            return new OrderResponse(sid != null && leases.remove(sid) != null ? 0 : 1, null);
        }
        return null;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        leases.values().removeIf(lease -> lease.expires < now);
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        NodeService service = new NodeService(args.length > 1 ? args[1] : DEFAULT_DATA);
        int port = service.start(Integer.parseInt(args[0]));
        System.out.println("node service on http://127.0.0.1:" + port);
        for (Node node : service.nodes) {
            System.out.println("node " + node.info.getId() + " " + node.info.getName() + " on "
                    + node.info.getIp() + ":" + node.listener.getLocalPort());
        }
    }
}
