/*
 * Listens to the Facebook interstitial load started by loadFacebookInterstitial and, on error,
 * works through two more placements before giving up. The first error loads
 * AdConfig.fbInterstitialIdThird with a nested listener, whose error loads
 * AdConfig.fbInterstitialIdFourth, whose error clears the loading flag and calls
 * tryNextInterstitial under "FB_audiencenetwork". Each step destroys and replaces
 * manager.facebookInterstitial, so only the latest placement is kept for showInterstitial, which
 * shows it once isAdLoaded() is true. A dismissal at any level answers the pending callback with
 * true through notifyCallback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialFallbackListener implements InterstitialAdListener {
    public final AdManager manager;
    /**
     * Id of the first placement; both retry steps check that it is non-empty before loading their
     * own placement ids.
     */
    public final String adUnitId;
    public final Activity activity;
    /**
     * Fixed key, so the final failure marks Facebook as tried in failedNetworks.
     */
    public final String networkName;

    public InterstitialFallbackListener(AdManager manager, String adUnitId, Activity activity) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.networkName = "FB_audiencenetwork";
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("", "Interstitial ad dismissed.");
        // Answers the pending show request; notifyCallback ignores repeats once it has answered.
        manager.notifyCallback(true);
        manager.admobInterstitial = null;
    }

    @Override
    public void onError(Ad ad, AdError err) {
        // The first placement failed, so a retry with the third-placement id follows.
        Log.e("", "Interstitial ad failed to load: " + err.getErrorMessage());
        try {
            // Retries only while Facebook is enabled; otherwise the round passes to the next
            // network.
            if (AdConfig.fbAdEnabled == 1 && !adUnitId.isEmpty()) {
                new x3.e_2.a_2().b();
                // Keeps the flag set so showAdWithProgress still waits while the retry runs.
                manager.loadingInProgress = true;
                // The failed ad is destroyed before being replaced, since the manager holds only
                // one Facebook interstitial.
                if (manager.facebookInterstitial != null)
                    manager.facebookInterstitial.destroy();
                manager.facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, AdConfig.fbInterstitialIdThird);
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e("", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("", "Interstitial ad dismissed.");
                        manager.notifyCallback(true);
                        manager.admobInterstitial = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError err) {
                        Log.e("", "Interstitial ad failed to load: " + err.getErrorMessage());
                        try {
                            if (AdConfig.fbAdEnabled == 1 && !adUnitId.isEmpty()) {
                                new x3.e_2.a_2().b();
                                manager.loadingInProgress = true;
                                if (manager.facebookInterstitial != null)
                                    manager.facebookInterstitial.destroy();
                                // Fourth and last Facebook placement, loaded only after the third
                                // one fails.
                                manager.facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, AdConfig.fbInterstitialIdFourth);
                                InterstitialAdListener listener = new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial ad displayed callback
                                        Log.e("", "Interstitial ad displayed.");
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        Log.e("", "Interstitial ad dismissed.");
                                        manager.notifyCallback(true);
                                        manager.admobInterstitial = null;
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError err) {
                                        // The fourth placement failed and no Facebook retries
                                        // remain.
                                        Log.e("", "Interstitial ad failed to load: " + err.getErrorMessage());
                                        // The flag is cleared so a later show does not wait on
                                        // this chain.
                                        manager.loadingInProgress = false;
                                        manager.admobInterstitial = null;
                                        // Marks Facebook as tried and moves the interstitial round
                                        // on.
                                        manager.tryNextInterstitial(networkName, activity);
                                    }

                                    // Success needs no action here: the ad stays in
                                    // manager.facebookInterstitial and showInterstitial checks
                                    // isAdLoaded().
                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        Log.d("", "Interstitial ad is loaded and ready to be displayed!");
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Interstitial ad clicked callback
                                        Log.d("", "Interstitial ad clicked!");

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Interstitial ad impression logged callback
                                        Log.d("", "Interstitial ad impression logged!");
                                    }
                                };
                                // Starts the fourth-placement load with the innermost listener.
                                manager.facebookInterstitial.loadAd(manager.facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
                            } else {
                                // Facebook is disabled or the first id is empty, so the next
                                // network takes over.
                                manager.tryNextInterstitial(networkName, activity);
                            }
                        } catch (Exception e) {
                            // Any exception while retrying counts as a Facebook failure.
                            manager.tryNextInterstitial(networkName, activity);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("", "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial ad clicked callback
                        Log.d("", "Interstitial ad clicked!");

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged callback
                        Log.d("", "Interstitial ad impression logged!");
                    }
                };
                InterstitialAd iAd = manager.facebookInterstitial;
                // Starts the third-placement load with the listener built above.
                iAd.loadAd(iAd.buildLoadAdConfig().withAdListener(listener).build());
            } else {
                manager.tryNextInterstitial(networkName, activity);
            }
        } catch (Exception e) {
            manager.tryNextInterstitial(networkName, activity);
        }
    }

    /**
     * As with the retries, nothing happens here until showInterstitial picks up the loaded ad.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Interstitial ad clicked callback
        Log.d("", "Interstitial ad clicked!");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged callback
        Log.d("", "Interstitial ad impression logged!");
    }
}
