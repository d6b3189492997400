/*
 * Needs neither the UPDATE_AVAILABLE state nor an allowed-type check. Only
 * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS leads to manager.e, called with IMMEDIATE and code 17.
 */
package ads;

import android.app.Activity;

import s6.a_2;
import s6.b_2;
import s6.c_2;

/** Immediate update mode, on resume: an update in progress resumes its flow. */
public final class ImmediateUpdateResumeListener implements c_2 {
    public final b_2 manager;
    public final Activity activity;

    public ImmediateUpdateResumeListener(b_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void a(a_2 info) {
        // Any other availability, UPDATE_AVAILABLE included, leaves this listener doing nothing.
        if (info.updateAvailability() == a_2.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.e(info, a_2.IMMEDIATE, activity, FlexibleUpdateListener.REQUEST_CODE);
        }
    }
}
