package content;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support library's ContextCompat permission check: the platform's own. */
public final class PermissionChecker {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
