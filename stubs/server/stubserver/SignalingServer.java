package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the call's signaling server, which can't be had here: on loopback it pairs waiting
 * clients in their order (telling both "matched", the first as initiator), relays each message to
 * the partner, and tells the partner "bye" when one leaves.
 */
public final class SignalingServer extends WebSocketServer {
    private final Map<WebSocket, WebSocket> partners = new HashMap<>();
    private WebSocket waiting;
    /** Not the server itself: its stop() holds that lock while it waits for onClose. */
    private final Object lock = new Object();
    private final CountDownLatch listening = new CountDownLatch(1);

    public SignalingServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        synchronized (lock) {
            if (waiting == null || !waiting.isOpen()) {
                waiting = socket;
                return;
            }
            partners.put(waiting, socket);
            partners.put(socket, waiting);
            waiting.send("{\"type\":\"matched\",\"initiator\":true}");
            socket.send("{\"type\":\"matched\",\"initiator\":false}");
            waiting = null;
        }
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        synchronized (lock) {
            WebSocket partner = partners.get(socket);
            if (partner != null && partner.isOpen()) {
                partner.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        synchronized (lock) {
            if (waiting == socket) {
                waiting = null;
            }
            WebSocket partner = partners.remove(socket);
            if (partner != null) {
                partners.remove(partner);
                if (partner.isOpen()) {
                    partner.send("{\"type\":\"bye\"}");
                }
            }
        }
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
        listening.countDown();
    }

    /** Starts the server and waits until it listens. */
    public void open() throws InterruptedException {
        start();
        listening.await(5, TimeUnit.SECONDS);
    }
}
