/*
 * Serves as the No handler of Random_Main_Activity's exit dialog. Dismissing activity.exitDialog
 * is its only effect, so the app stays open, unlike with ExitClickListener, which also calls
 * finishAffinity.
 */
package handlers;

import android.view.View;

import com.ixlefen.random.match.Activity.Random_Main_Activity;

/** No on the exit dialog: closes it. */
public final class NoClickListener implements View.OnClickListener {
    public final Random_Main_Activity activity;

    public NoClickListener(Random_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
