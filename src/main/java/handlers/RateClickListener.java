package handlers;

import android.view.View;

import com.ixlefen.random.match.Activity.Random_Main_Activity;
import com.ixlefen.random.match.RandomUtils;

/** Rate us on the exit dialog: opens the store page. */
public final class RateClickListener implements View.OnClickListener {
    public final Random_Main_Activity activity;

    public RateClickListener(Random_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RandomUtils.openPlayStore(activity);
    }
}
