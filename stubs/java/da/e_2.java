package da;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the permission library's activity helper (obfuscated name da.e_2).
 */
public final class e_2 {
    /** The host activity. */
    public final Activity a;

    public e_2(Activity host) {
        a = host;
    }

    public static e_2 c(Activity host) {
        return new e_2(host);
    }

    public Context b() {
        return a;
    }

    /** Whether to show a rationale for the permission. */
    public boolean d(String permission) {
        return a.shouldShowRequestPermissionRationale(permission);
    }

    /** Shows the rationale; its positive button requests the permissions. */
    public void e(String rationale, String positiveText, String negativeText, int theme, int requestCode, String... permissions) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(a, theme) : new AlertDialog.Builder(a);
        builder.setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> a(requestCode, permissions))
                .setNegativeButton(negativeText, null)
                .show();
    }

    public void a(int requestCode, String... permissions) {
        a.requestPermissions(permissions, requestCode);
    }
}
