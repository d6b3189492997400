/*
 * Runnable that passes one ICE candidate to the activity's signaling client, and does nothing when
 * no signaling client is set.
 */
package app.call;

import com.ixlefen.random.match.ModelClass.Video_CallActivity;

import org.webrtc.IceCandidate;

public final class IceCandidateTask implements Runnable {
    public final Video_CallActivity activity;
    public final IceCandidate candidate;

    public IceCandidateTask(Video_CallActivity activity, IceCandidate candidate) {
        this.activity = activity;
        this.candidate = candidate;
    }

    @Override
    public final void run() {
        if (activity.signalingClient != null) {
            activity.signalingClient.sendIceCandidate(candidate);
        }
    }
}
