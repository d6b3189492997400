/*
 * Looks up the six views of the activity_call layout once and keeps them as typed fields for
 * Video_CallActivity. inflate inflates the layout and hands the root to bind. bind checks each id
 * and casts every view to its field's type, so a missing id fails at once instead of later as a
 * null field.
 */
package com.ixlefen.random.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.random.match.R;

/** View binding of activity_call, as the Android build generates it. */
public final class ActivityCallBinding {
    /**
     * The layout's root, cast to FrameLayout by bind; getRoot returns it for setContentView.
     */
    private final FrameLayout rootView;
    public final TextView fullscreenVideoView;
    public final ImageView overlayIcon;
    public final TextView overlayLabel;
    public final LinearLayout overlayView;
    public final TextView pipVideoView;
    public final TextView statusText;

    private ActivityCallBinding(FrameLayout rootView, TextView fullscreenVideoView, ImageView overlayIcon,
            TextView overlayLabel, LinearLayout overlayView, TextView pipVideoView, TextView statusText) {
        this.rootView = rootView;
        this.fullscreenVideoView = fullscreenVideoView;
        this.overlayIcon = overlayIcon;
        this.overlayLabel = overlayLabel;
        this.overlayView = overlayView;
        this.pipVideoView = pipVideoView;
        this.statusText = statusText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when attachToParent is true; the
        // one-argument inflate passes null and false.
        View root = inflater.inflate(R.layout.activity_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallBinding bind(View rootView) {
        // The order here fixes the indexes used below: 0 fullscreen, 1 icon, 2 label, 3 overlay, 4
        // pip, 5 status.
        int[] ids = {R.id.fullscreen_video_view, R.id.overlay_icon, R.id.overlay_label, R.id.overlay_view, R.id.pip_video_view, R.id.status_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Names the first missing id by its resource name; a layout without status_text,
                // for example, fails at index 5.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if a view's type differs, for example if
        // overlay_view is not a LinearLayout.
        return new ActivityCallBinding((FrameLayout) rootView, (TextView) views[0], (ImageView) views[1],
                (TextView) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
