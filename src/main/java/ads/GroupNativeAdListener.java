package ads;

import android.view.ViewGroup;

/**
 * Google native-ad listener: binds the loaded ad into the target container from the native loader.
 */
public final class GroupNativeAdListener implements l4.b_2.c_2 {
    public final ViewGroup group;

    public GroupNativeAdListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void a(l4.b_2 ad) {
        new NativeAdBinder(group.getContext()).fill(group, ad.headline, ad.body, ad.callToAction);
    }
}
