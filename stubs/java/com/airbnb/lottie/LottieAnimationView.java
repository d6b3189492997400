package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import e2.d0_2;

/**
 * Stand-in for Lottie's animation view, a renderer: a plain view inflatable from XML (it shows the
 * text and background of its layout) that plays a plain animator, with the obfuscated members
 * that the app calls.
 */
public class LottieAnimationView extends TextView {
    public enum UserActionTaken { PLAY_OPTION }

    /** The drawable that runs the animation. */
    public final d0_2 h = new d0_2();
    /** What the user asked of the animation. */
    public final Set<UserActionTaken> v = new HashSet<>();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the animation. */
    public void d() {
        v.add(UserActionTaken.PLAY_OPTION);
        h.p();
    }
}
