/*
 * Runnable that puts the video call activity into its connected state. It reports the delay it was
 * built with, marks the activity connected and logs the real elapsed time since the call started.
 * When a peer connection client exists and no error is recorded, it also starts the statistics
 * timer and shows the overlay views.
 */
package app.call;

import android.util.Log;
import android.view.View;

import com.ixlefen.random.match.ModelClass.Video_CallActivity;

public final class ConnectedNotifier implements Runnable {
    public final Video_CallActivity activity;
    public final long delayMs;

    public ConnectedNotifier(Video_CallActivity activity, long delayMs) {
        this.activity = activity;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        // delayMs is only reported here; the elapsed time logged below is computed separately from
        // callStartedTimeMs.
        activity.showMessage("ICE connected, delay=" + delayMs + "ms");
        activity.binding.statusText.setText("Connected");
        activity.connected = true;
        Log.i("CallRTCClient", "Call connected: delay=" + (System.currentTimeMillis() - activity.callStartedTimeMs) + "ms");
        if (activity.peerConnectionClient != null && !activity.isError) {
            // Collect statistics once per second
            try {
                // A first delay of 0 runs the first stats task right away; any scheduling
                // exception is only logged, so the overlay updates below still run.
                activity.peerConnectionClient.statsTimer.schedule(new StatsTimerTask(activity.peerConnectionClient), 0L, 1000);
            } catch (Exception e) {
                Log.e("PCRTCClient", "Can not schedule statistics timer", e);
            }
            activity.setSwappedFeeds(false);
            activity.overlayView.setVisibility(View.VISIBLE);
            activity.overlayIcon.setVisibility(View.VISIBLE);
            activity.overlayLabel.setVisibility(View.VISIBLE);
            // After more than 5 connections the overlay is hidden again.
            if (activity.connectCount > 5) {
                activity.overlayView.setVisibility(View.INVISIBLE);
                activity.overlayIcon.setVisibility(View.INVISIBLE);
                activity.overlayLabel.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        // Reached only when there is no peer connection client or isError is set.
        Log.w("CallRTCClient", "Call is connected in closed or error state");
    }
}
