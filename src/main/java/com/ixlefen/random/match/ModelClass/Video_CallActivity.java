/*
 * Runs one call screen. onCreate builds the views, starts the proximity sensor and may ask for
 * screen-capture permission; it then creates the PeerConnectionClient and connects the
 * SignalingClient, which drive the call from there. Both clients hold this activity and write its
 * public fields and views from the UI thread. Failures go through reportError, whose dialog's
 * cancel leads to disconnect; disconnect stops the sensor, closes both clients and finishes the
 * activity, and Back takes the same path.
 */
package com.ixlefen.random.match.ModelClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlefen.random.match.RandomUtils;
import com.ixlefen.random.match.databinding.ActivityCallBinding;

import java.net.URI;

import app.call.CancelDialogListener;
import app.call.ProximitySensor;
import app.call.ScreenCaptureStopListener;

import f.h_2;

/**
 * The video call with a stranger: signaling through the call server, the peer connection, the
 * stats overlay, and the proximity sensor switching the speakerphone.
 */
public class Video_CallActivity extends h_2 {
    /** Asks to send the screen instead of the camera. */
    public static final String EXTRA_SCREENCAPTURE = "com.ixlefen.random.match.SCREENCAPTURE";
    /**
     * Matched in onActivityResult to recognize the screen-capture consent result.
     */
    public static final int CAPTURE_PERMISSION_REQUEST_CODE = 1;

    public ActivityCallBinding binding;
    public SignalingClient signalingClient;
    public PeerConnectionClient peerConnectionClient;
    public ProximitySensor proximitySensor;
    public AudioManager audioManager;
    public MediaProjection mediaProjection;
    public View overlayView;
    public ImageView overlayIcon;
    public TextView overlayLabel;
    public boolean connected;
    public boolean isError;
    /**
     * Set in onCreate before signaling connects; PeerConnectionClient subtracts it from the time
     * the connection reaches CONNECTED.
     */
    public long callStartedTimeMs;
    /**
     * Incremented by PeerConnectionClient on each CONNECTED state.
     */
    public int connectCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding must exist before the overlay fields and setSwappedFeeds read from it.
        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        overlayView = binding.overlayView;
        overlayIcon = binding.overlayIcon;
        overlayLabel = binding.overlayLabel;
        // true puts "You" full screen and "Stranger" in the small view.
        setSwappedFeeds(true);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Near turns the speakerphone off and far turns it on, so holding the phone to the ear
        // silences the speaker.
        proximitySensor = new ProximitySensor(this, () -> audioManager.setSpeakerphoneOn(!proximitySensor.near));
        proximitySensor.start();

        // Without the extra, or with it set to false, no permission is requested and
        // mediaProjection stays null.
        if (getIntent().getBooleanExtra(EXTRA_SCREENCAPTURE, false)) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), CAPTURE_PERMISSION_REQUEST_CODE);
        }

        callStartedTimeMs = System.currentTimeMillis();
        // Must exist before connect, because SignalingClient.handle reads
        // activity.peerConnectionClient when a message arrives.
        peerConnectionClient = new PeerConnectionClient(this);
        try {
            signalingClient = new SignalingClient(this, new URI(RandomUtils.basewsUrl()));
            signalingClient.connect();
        } catch (Exception e) {
            reportError("No call server: " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a denied request, leaves mediaProjection null.
        if (requestCode == CAPTURE_PERMISSION_REQUEST_CODE && resultCode == RESULT_OK) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            mediaProjection = manager.getMediaProjection(resultCode, data);
            mediaProjection.registerCallback(new ScreenCaptureStopListener(this), null);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Which video is full screen: the stranger's when false, this device's when true. */
    public void setSwappedFeeds(boolean swapped) {
        binding.fullscreenVideoView.setText(swapped ? "You" : "Stranger");
        binding.pipVideoView.setText(swapped ? "Stranger" : "You");
    }

    /** The first error shows a dialog; its button ends the call. */
    public void reportError(String description) {
        // Posted to the UI thread because SignalingClient calls this from socket callbacks.
        // Checking and setting isError there means only the first error shows and later ones are
        // dropped.
        runOnUiThread(() -> {
            if (isError) {
                return;
            }
            isError = true;
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Connection error")
                    .setMessage(description)
                    .setCancelable(false)
                    .setNeutralButton("OK", new CancelDialogListener())
                    .create();
            // With setCancelable(false), Back and touches outside the dialog do not cancel it, so
            // this listener runs only when the dialog is cancelled from code.
            dialog.setOnCancelListener(d -> disconnect());
            dialog.show();
        });
    }

    /** Ends the call and the screen. */
    public void disconnect() {
        // The sensor stops first, then the peer connection (whose close also cancels the stats
        // timer), then signaling, whose disconnect sets closing so the socket close raises no
        // error dialog; finish comes last.
        proximitySensor.stop();
        peerConnectionClient.close();
        if (signalingClient != null) {
            signalingClient.disconnect();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called; the activity finishes through disconnect, so the call is torn down
        // first.
        disconnect();
    }
}
