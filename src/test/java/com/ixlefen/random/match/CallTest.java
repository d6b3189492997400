/*
 * Drives the video call screen. Two call screens in one process meet through a local signaling
 * server on port 18481, and a call with no server must show exactly one error dialog. A proximity
 * reading toggles the speakerphone. Revoked screen capture is reproduced through the two
 * projection shadows. waitUntil is used where progress happens on network threads, plain idle
 * where it stays on the main looper.
 */
package com.ixlefen.random.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.View;

import com.ixlefen.random.match.ModelClass.ConnectionActivity;
import com.ixlefen.random.match.ModelClass.Video_CallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import stubserver.SignalingServer;

public class CallTest extends AppTestBase {
    @Test
    public void twoCallsMeetConnectAndSeeTheStrangerLeave() throws Exception {
        ConnectionActivity connection = start(ConnectionActivity.class);
        // ConnectionActivity only forwards: it opens the call screen and finishes itself.
        assertEquals(Video_CallActivity.class.getName(), next(connection));
        assertTrue(connection.isFinishing());

        SignalingServer server = new SignalingServer(18481);
        server.open();
        // The server is stopped in finally so port 18481 is freed even when an assertion fails.
        try {
            Video_CallActivity first = start(Video_CallActivity.class);
            Video_CallActivity second = start(Video_CallActivity.class);
            waitUntil(() -> first.connected && second.connected);
            assertEquals("Connected", second.binding.statusText.getText().toString());
            // connectCount 1 shows the two screens paired once, not again after connecting.
            assertEquals(1, first.connectCount);
            assertEquals("Stranger", first.binding.fullscreenVideoView.getText().toString());
            assertEquals(View.VISIBLE, first.overlayView.getVisibility());
            // The ICE state label is set by connection callbacks, so it is awaited rather than
            // read at once.
            waitUntil(() -> first.overlayLabel.getText().toString().startsWith("ICE CONNECTED"));
            assertFalse(first.isError || second.isError);

            // Back ends one side's call; the other side learns through the server and shows "The
            // stranger left" without entering the error state.
            first.onBackPressed();
            assertTrue(first.isFinishing());
            waitUntil(() -> second.binding.statusText.getText().toString().equals("The stranger left"));
            assertFalse(second.isError);
        } finally {
            server.stop();
        }
    }

    @Test
    public void noCallServerShowsOneErrorWhoseButtonEndsTheCall() throws Exception {
        Video_CallActivity call = start(Video_CallActivity.class);
        waitUntil(() -> call.isError);
        // The 200 ms sleep and idle let any late error post before the count, so a count of 1
        // shows errors are not stacked.
        Thread.sleep(200);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button both closes the dialog and finishes the call screen.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(call.isFinishing());
    }

    @Test
    public void proximityTurnsTheSpeakerphoneOffAndOn() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // Maximum range 5: a reading of 0 (near) turns the speakerphone off, and a reading of 5
        // turns it back on.
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        Video_CallActivity call = start(Video_CallActivity.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {0f}).build());
        assertFalse(call.audioManager.isSpeakerphoneOn());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {5f}).build());
        assertTrue(call.audioManager.isSpeakerphoneOn());
    }

    /** The platform's screen capture can't run here: the projection it hands over records its callback. */
    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return Shadow.newInstanceOf(MediaProjection.class);
        }
    }

    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        /**
         * Filled by registerCallback so the test can fire onStop itself.
         */
        MediaProjection.Callback callback;

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
            this.callback = callback;
        }
    }

    @Test
    @Config(shadows = {ShadowProjectionManager.class, ShadowProjection.class})
    public void revokedScreenCaptureShowsTheError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video_CallActivity.class).putExtra(Video_CallActivity.EXTRA_SCREENCAPTURE, true);
        Video_CallActivity call = Robolectric.buildActivity(Video_CallActivity.class, intent).setup().get();
        // EXTRA_SCREENCAPTURE makes the screen ask for capture consent with
        // startActivityForResult; the test answers RESULT_OK with an empty intent.
        Intent consent = shadowOf(call).getNextStartedActivityForResult().intent;
        shadowOf(call).receiveResult(consent, Activity.RESULT_OK, new Intent());
        ShadowProjection projection = Shadow.extract(call.mediaProjection);
        assertNotNull(projection.callback);
        // Cleared first so the assertion only passes if onStop itself sets the error.
        call.isError = false;
        projection.callback.onStop();
        assertTrue(call.isError);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("revoked"));
    }
}
