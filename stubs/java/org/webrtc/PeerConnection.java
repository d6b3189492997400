/*
 * Unlike WebRTC, where a factory builds the connection and gathering follows setLocalDescription,
 * this one is built directly and gathers only when gatherCandidates is called.
 */
package org.webrtc;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for WebRTC's peer connection, a media engine that can't run here. It gathers host
 * candidates of this machine's addresses, reports ICE connected once it holds a remote candidate,
 * reports its candidates removed on close, and gives a small stats report. It sends no media.
 */
public final class PeerConnection {
    /**
     * WebRTC's enum also has CHECKING, COMPLETED, FAILED and DISCONNECTED; only these three occur
     * here.
     */
    public enum IceConnectionState { NEW, CONNECTED, CLOSED }

    public static final class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState state);
    }

    public interface StatsObserver {
        void onComplete(String report);
    }

    public final List<IceServer> iceServers;
    private final Observer observer;
    private final List<IceCandidate> local = new ArrayList<>();
    private final List<IceCandidate> remote = new ArrayList<>();
    private IceConnectionState state = IceConnectionState.NEW;

    public PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = iceServers;
        this.observer = observer;
    }

    /** Gathers a host candidate for each IPv4 address of this machine. */
    public synchronized void gatherCandidates() {
        List<InetAddress> addresses = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                addresses.addAll(Collections.list(nif.getInetAddresses()));
            }
        } catch (SocketException e) {
            addresses.add(InetAddress.getLoopbackAddress());
        }
        int port = 50000;
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                IceCandidate candidate = new IceCandidate("0", 0, "candidate:" + local.size() + " 1 udp 2122260223 "
                        + address.getHostAddress() + " " + port++ + " typ host");
                local.add(candidate);
                observer.onIceCandidate(candidate);
            }
        }
    }

    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (state == IceConnectionState.CLOSED) {
            return false;
        }
        remote.add(candidate);
        // The first remote candidate sets ICE connected at once, with none of the connectivity
        // checks real ICE runs.
        if (state == IceConnectionState.NEW) {
            state = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(state);
        }
        return true;
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) {
            remote.remove(candidate);
        }
        return true;
    }

    public synchronized void getStats(StatsObserver statsObserver) {
        statsObserver.onComplete("ICE " + state + ", local candidates " + local.size() + ", remote candidates " + remote.size());
    }

    public synchronized void close() {
        if (state == IceConnectionState.CLOSED) {
            return;
        }
        state = IceConnectionState.CLOSED;
        observer.onIceCandidatesRemoved(local.toArray(new IceCandidate[0]));
        observer.onIceConnectionChange(state);
    }
}
