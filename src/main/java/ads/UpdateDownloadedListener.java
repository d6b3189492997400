package ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixlefen.random.match.Activity.Random_Main_Activity;

import s6.a_2;
import s6.b_2;
import s6.f_2;

/** Flexible update mode: once the update has downloaded, the user is asked to restart. */
public final class UpdateDownloadedListener implements f_2 {
    public final Random_Main_Activity activity;
    public final b_2 manager;

    public UpdateDownloadedListener(Random_Main_Activity activity, b_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void a(int installStatus) {
        if (installStatus == a_2.DOWNLOADED) {
            promptRestart(activity, manager);
        }
    }

    /** Asks to restart; Restart completes the update. */
    public static void promptRestart(Activity activity, b_2 manager) {
        new AlertDialog.Builder(activity)
                .setMessage("An update has just been downloaded.")
                .setCancelable(false)
                .setPositiveButton("Restart", (dialog, which) -> manager.a())
                .show();
    }
}
