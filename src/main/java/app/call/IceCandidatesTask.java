/*
 * Runnable that passes an array of ICE candidates to the activity's signaling client in one call,
 * and does nothing when no signaling client is set.
 */
package app.call;

import com.ixlefen.random.match.ModelClass.Video_CallActivity;

import org.webrtc.IceCandidate;

public final class IceCandidatesTask implements Runnable {
    public final Video_CallActivity activity;
    public final IceCandidate[] candidates;

    public IceCandidatesTask(Video_CallActivity activity, IceCandidate[] candidates) {
        this.activity = activity;
        this.candidates = candidates;
    }

    @Override
    public final void run() {
        if (activity.signalingClient != null) {
            activity.signalingClient.sendIceCandidates(candidates);
        }
    }
}
