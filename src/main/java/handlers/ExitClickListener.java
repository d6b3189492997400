package handlers;

import android.view.View;

import com.ixlefen.random.match.Activity.Random_Main_Activity;

/** Yes on the exit dialog: closes it and leaves the app. */
public final class ExitClickListener implements View.OnClickListener {
    public final Random_Main_Activity activity;

    public ExitClickListener(Random_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
