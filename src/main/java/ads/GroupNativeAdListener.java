package ads;

import android.view.ViewGroup;

/**
 * Carries the target container from the native loader; it declares no handling of its own.
 */
public final class GroupNativeAdListener implements l4.b_2.c_2 {
    public final ViewGroup group;

    public GroupNativeAdListener(ViewGroup group) {
        this.group = group;
    }
}
