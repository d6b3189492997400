/*
 * Checks the a_2 info that reaches a: only when it reports UPDATE_AVAILABLE and allows FLEXIBLE
 * does manager.e receive the info, FLEXIBLE, the activity and request code 17.
 */
package ads;

import android.app.Activity;

import s6.a_2;
import s6.b_2;
import s6.c_2;

/** Flexible update mode: an offered update starts the flexible flow. */
public final class FlexibleUpdateListener implements c_2 {
    /**
     * ImmediateUpdateListener and ImmediateUpdateResumeListener pass this same code.
     */
    public static final int REQUEST_CODE = 17;

    public final b_2 manager;
    public final Activity activity;

    public FlexibleUpdateListener(b_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void a(a_2 info) {
        if (info.updateAvailability() == a_2.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(a_2.FLEXIBLE)) {
            manager.e(info, a_2.FLEXIBLE, activity, REQUEST_CODE);
        }
    }
}
