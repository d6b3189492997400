package app.util;

/** Small checks for the call's helpers. */
public final class Checks {
    /** The current thread's name and id. */
    public static String threadInfo() {
        Thread thread = Thread.currentThread();
        return "@[name=" + thread.getName() + ", id=" + thread.getId() + "]";
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }
}
