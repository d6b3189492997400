/*
 * MediaProjection callback that turns the end of screen capture into a call error, reported
 * through the activity with a fixed message.
 */
package app.call;

import android.media.projection.MediaProjection;

import com.ixlefen.random.match.ModelClass.Video_CallActivity;

public final class ScreenCaptureStopListener extends MediaProjection.Callback {
    public final Video_CallActivity activity;

    public ScreenCaptureStopListener(Video_CallActivity callActivity) {
        activity = callActivity;
    }

    @Override
    public final void onStop() {
        activity.reportError("User revoked permission to capture the screen.");
    }

}
