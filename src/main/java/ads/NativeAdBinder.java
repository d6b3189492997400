package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.ixlefen.random.match.R;

import java.util.Collections;

/**
 * Shows a native ad in its container: title, body and call to action.
 */
public final class NativeAdBinder {
    public final Context context;

    public NativeAdBinder(Context context) {
        this.context = context;
    }

    /** Fills the container with the Audience Network ad, registered for clicks. */
    public void bind(NativeAd nativeAd, ViewGroup group) {
        View view = fill(group, nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(view, Collections.singletonList(view.findViewById(R.id.ad_call_to_action)));
    }

    /** Replaces the container's content with the ad's texts and shows it. */
    public View fill(ViewGroup group, String title, String body, String callToAction) {
        View view = LayoutInflater.from(context).inflate(R.layout.native_ad_item, group, false);
        ((TextView) view.findViewById(R.id.ad_title)).setText(title);
        ((TextView) view.findViewById(R.id.ad_body)).setText(body);
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(callToAction);
        group.removeAllViews();
        group.addView(view);
        group.setVisibility(View.VISIBLE);
        return view;
    }
}
