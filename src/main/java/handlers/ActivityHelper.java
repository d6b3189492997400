package handlers;

import android.app.Activity;

import cache.ReferenceCache;

/**
 * A screen's helper: registered in the app's reference cache while the screen lives.
 */
public final class ActivityHelper {
    public final Activity activity;
    public final ReferenceCache registry;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
        registry = ReferenceCache.getInstance();
        registry.register(this);
    }
}
