/*
 * Unlike Lottie's drawable, which draws animation frames, this one only fires start at once, then
 * end on the main looper after start delay plus duration.
 */
package e2;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for Lottie's drawable (obfuscated name e2.d0_2), a renderer: it runs a plain animator
 * that draws nothing and ends after its duration.
 */
public final class d0_2 {
    /** The animation: a second long. */
    public final Animator b = new PlainAnimator();

    /** Plays the animation from the start. */
    public void p() {
        b.start();
    }

    static final class PlainAnimator extends Animator {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable end = this::end;
        private long duration = 1000;
        private long startDelay;
        private boolean running;

        @Override
        public void start() {
            handler.removeCallbacks(end);
            running = true;
            for (AnimatorListener listener : listeners()) {
                listener.onAnimationStart(this);
            }
            handler.postDelayed(end, startDelay + duration);
        }

        @Override
        public void end() {
            handler.removeCallbacks(end);
            if (running) {
                running = false;
                for (AnimatorListener listener : listeners()) {
                    listener.onAnimationEnd(this);
                }
            }
        }

        private ArrayList<AnimatorListener> listeners() {
            return getListeners() == null ? new ArrayList<>() : new ArrayList<>(getListeners());
        }

        @Override
        public long getStartDelay() {
            return startDelay;
        }

        @Override
        public void setStartDelay(long delay) {
            startDelay = delay;
        }

        @Override
        public Animator setDuration(long value) {
            duration = value;
            return this;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void setInterpolator(android.animation.TimeInterpolator interpolator) {
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }
}
