/*
 * Runs the call's signaling over one WebSocket. Incoming JSON is parsed on the UI thread and
 * dispatched by its type field to the activity's PeerConnectionClient. Local ICE candidate events
 * go out with the same field names that fromJson reads. Socket callbacks arrive on the socket's
 * thread, so each one that touches views posts through runOnUiThread, and errors go to
 * activity.reportError. An intended close has to go through disconnect, which sets closing first
 * so the close is not reported as a lost connection.
 */
package com.ixlefen.random.match.ModelClass;

import com.ixlefen.random.match.RandomUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

import java.net.URI;

/**
 * The call's signaling: a WebSocket to the call server, which pairs this app with a stranger and
 * relays the JSON messages between the two. Messages: "matched" (from the server), "candidate",
 * "remove-candidates", and "bye" (from the server when the stranger leaves).
 */
public final class SignalingClient extends WebSocketClient {
    public final Video_CallActivity activity;
    /**
     * Written by disconnect on the UI thread and read in onClose and onError on the socket's
     * thread; volatile makes that write visible there.
     */
    private volatile boolean closing;

    public SignalingClient(Video_CallActivity activity, URI server) {
        super(server);
        this.activity = activity;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        activity.runOnUiThread(() -> activity.binding.statusText.setText("Waiting for a stranger…"));
    }

    @Override
    public void onMessage(String text) {
        // Parsing happens inside the posted task, so a malformed payload is reported through
        // reportError instead of throwing on the socket thread.
        activity.runOnUiThread(() -> {
            try {
                handle(new JSONObject(text));
            } catch (JSONException e) {
                activity.reportError("Bad signaling message: " + e.getMessage());
            }
        });
    }

    private void handle(JSONObject message) throws JSONException {
        PeerConnectionClient client = activity.peerConnectionClient;
        // A message without a string type throws JSONException, which onMessage catches; an
        // unknown type matches no case and is ignored.
        switch (message.getString("type")) {
            case "matched":
                activity.binding.statusText.setText("Stranger found, connecting…");
                // The peer connection starts only here, with the TURN address and credentials from
                // RandomUtils.
                client.startCall(RandomUtils.baseturn(), RandomUtils.baseuser(), RandomUtils.basepass());
                break;
            case "candidate":
                client.addRemoteIceCandidate(fromJson(message));
                break;
            case "remove-candidates":
                JSONArray array = message.getJSONArray("candidates");
                // Sized to the JSON list, so an empty list gives an empty array, which is passed
                // on as it is.
                IceCandidate[] candidates = new IceCandidate[array.length()];
                for (int i = 0; i < candidates.length; i++) {
                    candidates[i] = fromJson(array.getJSONObject(i));
                }
                client.removeRemoteIceCandidates(candidates);
                break;
            case "bye":
                // Only the status text changes; the call is not torn down here.
                activity.binding.statusText.setText("The stranger left");
                break;
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (!closing) {
            // An empty reason gives "Connection to the call server lost", and the reason "timeout"
            // gives "...lost: timeout". After disconnect, nothing is shown.
            activity.reportError("Connection to the call server lost" + (reason.isEmpty() ? "" : ": " + reason));
        }
    }

    @Override
    public void onError(Exception e) {
        if (!closing) {
            activity.reportError("Call server error: " + e.getMessage());
        }
    }

    public void sendIceCandidate(IceCandidate candidate) {
        try {
            // put adds type to the object that toJson built, so one message carries sdpMid,
            // sdpMLineIndex, candidate and type.
            send(toJson(candidate).put("type", "candidate"));
        } catch (JSONException e) {
            activity.reportError(e.getMessage());
        }
    }

    public void sendIceCandidates(IceCandidate[] candidates) {
        try {
            JSONArray array = new JSONArray();
            for (IceCandidate candidate : candidates) {
                array.put(toJson(candidate));
            }
            // Sends a remove-candidates message whose candidates list uses the per-candidate
            // fields that handle reads back through fromJson.
            send(new JSONObject().put("type", "remove-candidates").put("candidates", array));
        } catch (JSONException e) {
            activity.reportError(e.getMessage());
        }
    }

    private void send(JSONObject message) {
        // While the socket is not open, for example before onOpen or after close, messages are
        // dropped silently.
        if (isOpen()) {
            send(message.toString());
        }
    }

    /** Leaves the call server. */
    public void disconnect() {
        // closing must be set before close(), so the resulting onClose or onError does not raise
        // an error dialog.
        closing = true;
        close();
    }

    private static JSONObject toJson(IceCandidate candidate) throws JSONException {
        // The key "candidate" holds the SDP string; fromJson reads these same three keys.
        return new JSONObject().put("sdpMid", candidate.sdpMid).put("sdpMLineIndex", candidate.sdpMLineIndex).put("candidate", candidate.sdp);
    }

    private static IceCandidate fromJson(JSONObject json) throws JSONException {
        return new IceCandidate(json.getString("sdpMid"), json.getInt("sdpMLineIndex"), json.getString("candidate"));
    }
}
