package ads;

import android.app.Activity;

import s6.a_2;
import s6.b_2;
import s6.c_2;

/** Flexible update mode, on resume: an update already downloaded gives the restart prompt. */
public final class FlexibleUpdateResumeListener implements c_2 {
    public final b_2 manager;
    public final Activity activity;

    public FlexibleUpdateResumeListener(b_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void a(a_2 info) {
        if (info.installStatus() == a_2.DOWNLOADED) {
            UpdateDownloadedListener.promptRestart(activity, manager);
        }
    }
}
