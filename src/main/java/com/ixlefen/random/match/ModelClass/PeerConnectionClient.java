/*
 * Wraps one PeerConnection for Video_CallActivity. SignalingClient calls startCall when a match
 * arrives and feeds remote candidates in. As the connection's observer, this class posts local
 * candidate events and the connected state back to the activity through runOnUiThread. close
 * cancels the stats timer before closing the connection.
 */
package com.ixlefen.random.match.ModelClass;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

import java.util.Collections;
import java.util.Timer;

import app.call.ConnectedNotifier;
import app.call.IceCandidateTask;
import app.call.IceCandidatesTask;

/**
 * Owns the call's peer connection and hands its events to the call screen on the UI thread.
 */
public final class PeerConnectionClient implements PeerConnection.Observer {
    public final Video_CallActivity activity;
    public final Timer statsTimer = new Timer();
    /**
     * Null until startCall runs; each method that uses it checks for null first.
     */
    public PeerConnection peerConnection;

    public PeerConnectionClient(Video_CallActivity activity) {
        this.activity = activity;
    }

    /** Starts the peer connection through the TURN server. */
    public void startCall(String turnUrl, String turnUser, String turnPass) {
        peerConnection = new PeerConnection(Collections.singletonList(new PeerConnection.IceServer(turnUrl, turnUser, turnPass)), this);
        peerConnection.gatherCandidates();
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        // Remote candidates that arrive before startCall are dropped, not queued.
        if (peerConnection != null) {
            peerConnection.addIceCandidate(candidate);
        }
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        if (peerConnection != null) {
            peerConnection.removeIceCandidates(candidates);
        }
    }

    /** Shows the connection's stats in the overlay. */
    public void showStats() {
        if (peerConnection != null) {
            // The report is applied inside runOnUiThread because overlayLabel is a view.
            peerConnection.getStats(report -> activity.runOnUiThread(() -> activity.overlayLabel.setText(report)));
        }
    }

    public void close() {
        // Cancelling the timer first means no showStats run is scheduled after the connection
        // closes.
        statsTimer.cancel();
        if (peerConnection != null) {
            peerConnection.close();
        }
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        activity.runOnUiThread(new IceCandidateTask(activity, candidate));
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        activity.runOnUiThread(new IceCandidatesTask(activity, candidates));
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        if (state == PeerConnection.IceConnectionState.CONNECTED) {
            activity.runOnUiThread(() -> {
                activity.connectCount++;
                // Counts each CONNECTED callback and passes the time elapsed since
                // callStartedTimeMs. For example, a call started at 12000 and connected at 15500
                // gives 3500 ms. Other states are ignored.
                new ConnectedNotifier(activity, System.currentTimeMillis() - activity.callStartedTimeMs).run();
            });
        }
    }
}
