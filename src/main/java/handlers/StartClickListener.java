package handlers;

import android.view.View;

import com.ixlefen.random.match.Activity.Random_Main_Activity;

/** Start on the main screen: connects to a stranger. */
public final class StartClickListener implements View.OnClickListener {
    public final Random_Main_Activity activity;

    public StartClickListener(Random_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.connect();
    }
}
