/*
 * Closes the warning dialog held by the UGC screen, opens the server screen, then finishes the UGC
 * screen so it leaves the back stack and Back does not return to the warning.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.ixlefen.random.match.Activity.Random_Server_Activity;
import com.ixlefen.random.match.Activity.Random_UGC_Activity;

/** Accept on the warning dialog: goes on to the server screen. */
public final class WarnAcceptListener implements View.OnClickListener {
    public final Random_UGC_Activity activity;

    public WarnAcceptListener(Random_UGC_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.warnDialog.dismiss();
        activity.startActivity(new Intent(activity, Random_Server_Activity.class));
        activity.finish();
    }
}
