package org.webrtc;

/** Stand-in for WebRTC's thread utilities. */
public final class ThreadUtils {
    /** Checks that calls come on the thread that created it. */
    public static class ThreadChecker {
        private final Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }
}
