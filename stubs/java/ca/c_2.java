package ca;

import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * Stand-in for the permission library's entry point (obfuscated name ca.c_2).
 */
public final class c_2 {
    /** Whether every permission is granted. */
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles a permission result: when there is at least one result and every result is
     * granted, runs each receiver's methods annotated with that request code. An empty result (a
     * cancelled request) runs nothing.
     */
    public static void b(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return;
            }
        }
        for (Object receiver : receivers) {
            for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    a_2 annotation = method.getAnnotation(a_2.class);
                    if (annotation == null || annotation.value() != requestCode) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot run " + method, e);
                    }
                }
            }
        }
    }
}
