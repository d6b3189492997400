/*
 * Runs interstitial and native ads across several ad networks as a fallback chain. onAdTrigger
 * counts calls and, on reaching AdConfig.adInterval, starts a load at primaryNetwork; each load
 * failure calls tryNextInterstitial, which records the network in failedNetworks and starts the
 * next enabled one in a fixed order. Loaded ads wait in admobInterstitial or facebookInterstitial
 * until showAdWithProgress or showInterstitial displays the first one available and answers the
 * static callback once through notifyCallback. Native ads follow the same pattern through
 * loadNativeAd, tryNextNative and failedNativeNetworks, ending by hiding the container when no
 * source is left.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.ixlefen.random.match.R;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import e4.f0_2;
import e4.n3_2;
import e4.v2_2;
import e4.w2_2;

import e5.ct;
import e5.f00;
import e5.u80;
import e5.x20;

import java.util.ArrayList;
import java.util.Objects;

public final class AdManager {

    /**
     * The one shared instance, created lazily by getInstance; being static, it outlives any single
     * Activity.
     */
    public static AdManager        instance        = null;
    /**
     * Receiver for the current show request; static so the listener classes can reach it through
     * notifyCallback, and cleared after one answer.
     */
    public static AdResultCallback callback        = null;
    /**
     * Context used by the native loaders and binders; overwritten by the constructor and by every
     * getInstance call.
     */
    public static Context          appContext      = null;
    /**
     * First network tried for both interstitials and natives; read from AdConfig once when the
     * class is initialized, so later changes to AdConfig.priorityAdNetwork are not seen unless
     * this field is reassigned.
     */
    public static String           primaryNetwork  = AdConfig.priorityAdNetwork;

    public StartAppAd             startAppAd;
    public InterstitialAd         facebookInterstitial;
    public h4.a_2                 admobInterstitial;
    public Dialog                 progressDialog;
    /**
     * True from the start of an interstitial load until its listener reports back or
     * showInterstitial runs; showAdWithProgress reads it to decide whether waiting is worthwhile.
     */
    public boolean                loadingInProgress = false;
    /**
     * Unit ids for the current round, refreshed from AdConfig by onAdTrigger before each round.
     */
    public String                 adManagerUnitId;
    public String                 admobUnitId;
    public String                 facebookUnitId;
    /**
     * Interstitial network names already tried in the current round; created and cleared by
     * onAdTrigger, so tryNextInterstitial needs onAdTrigger to have run first.
     */
    public ArrayList<String>      failedNetworks;
    /**
     * Native counterpart of failedNetworks, created and cleared by loadNativeAd and read by
     * tryNextNative.
     */
    public ArrayList<String>      failedNativeNetworks;

    public AdManager(Context ctx) {
        appContext = ctx;
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        // Both Google unit ids start at the AdMob id; onAdTrigger later gives adManagerUnitId its
        // own value.
        adManagerUnitId = admobUnitId = AdConfig.admobInterstitialId;
        facebookUnitId = AdConfig.fbInterstitialId;
    }

    /**
     * Returns the stored instance, creating it on first use, and calls
     * AudienceNetworkAds.initialize and AdsInitializer.initialize on every call.
     */
    public static AdManager getInstance(Context ctx) {
        try {
            appContext = ctx;
            if (instance == null) instance = new AdManager(ctx);
            AudienceNetworkAds.initialize(ctx);
            adsetup.AdsInitializer.initialize(ctx, () -> {});
            return instance;
        } catch (Exception e) {
            // If setup throws, a new AdManager is returned without being stored in instance, so
            // its loaded ads and failure lists are not shared with later callers.
            return new AdManager(ctx);
        }
    }

    public void showAdWithProgress(Context ctx, Activity act, AdResultCallback cb) {
        try {
            // Nothing is loaded and no load is running, so there is nothing to wait for:
            // showInterstitial runs at once and ends either in Unity or in a false result.
            boolean nothingPending = (admobInterstitial == null && (facebookInterstitial == null || !facebookInterstitial.isAdLoaded())) && !loadingInProgress;
            if (nothingPending) { showInterstitial(act, cb); return; }

            // Otherwise a non-cancelable dialog covers a fixed two-second wait before the show
            // attempt.
            progressDialog = new Dialog(ctx);
            View dlgView = LayoutInflater.from(ctx).inflate(R.layout.ad_progress_dialog, null);
            progressDialog.setContentView(dlgView);
            progressDialog.setCancelable(false);
            Window window = progressDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDialog.show();

            CircularProgressIndicator progressIndicator = dlgView.findViewById(R.id.circular_progress);
            progressIndicator.f(0.0, 100.0);

            // Runs for 2000 ms with a tick every 100 ms, about 20 updates.
            new CountDownTimer(2000, 100) {
                @Override public void onTick(long millis) {
                    // The first argument to f is the remaining time scaled onto 0 to 100 by
                    // integer division: at 1500 ms left, 1500/10 = 150 and 150/2 = 75, so it falls
                    // from 100 toward 0 against the fixed 100.0.
                    progressIndicator.f((millis / 10) / 2, 100.0);
                }
                @Override public void onFinish() {
                    // The dialog is dismissed first so it is gone before the interstitial takes
                    // over.
                    progressDialog.dismiss();
                    showInterstitial(act, cb);
                }
            }.start();
        } catch (Exception e) {
            // A failure while building the dialog still leads to a show attempt, so the request is
            // not dropped.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            showInterstitial(act, cb);
        }
    }

    /**
     * Picks the first ready source in this order: stored AdMob interstitial, loaded Facebook
     * interstitial, ready Unity placement; with none, it answers false at once. The callback is
     * stored first so that dismissal listeners can answer it later.
     */
    public void showInterstitial(Activity act, AdResultCallback cb) {
        callback = cb;
        if (admobInterstitial != null) {
            // Resetting the counter makes onAdTrigger count a full interval again before the next
            // load.
            AdConfig.counter = 0;
            admobInterstitial.d(act);
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            AdConfig.counter = 0;
            facebookInterstitial.show();
        } else if (UnityAds.isReady(AdConfig.unityInterstitialId)) {
            UnityAds.show(act, AdConfig.unityInterstitialId);
        } else {
            notifyCallback(false);
        }
        // Cleared after any branch, so a later showAdWithProgress skips the dialog unless a new
        // load starts.
        loadingInProgress = false;
    }

    /**
     * Delivers at most one answer per stored callback; clearing it makes any later dismissal or
     * finish event do nothing.
     */
    public void notifyCallback(boolean shown) {
        if (callback != null) {
            callback.onResult(shown);
            callback = null;
        }
    }

    public void loadAdmobNative(ViewGroup group, String key, String id) {
        try {
            // Skips to the next network only when the key's flag is 0 and id is empty; every other
            // combination goes on to request an ad.
            if (key.equals("Admob") && AdConfig.admobStop == 0) {
                if (id.isEmpty()) { tryNextNative(key, group); return; }
            } else if (key.equals("AdManager") && AdConfig.adManagerEnabled == 0 && id.isEmpty()) {
                tryNextNative(key, group);
                return;
            }

            Context ctx = appContext;
            w4.m_2.i(ctx, "context cannot be null");
            e4.m_2 svc = e4.o.f.b;
            f00 requestProps = new f00();
            Objects.requireNonNull(svc);
            f0_2 loader = (f0_2) new e4.i_2(svc, ctx, id, requestProps).d(ctx, false);

            // On success this listener fills group through NativeAdBinder.
            GroupNativeAdListener listener = new GroupNativeAdListener(group);
            // This registration and the next two log a RemoteException and continue, so the
            // request is still sent without that part.
            try { loader.u1(new x20(listener)); }
            catch (RemoteException e) { u80.h("Failed to add google native ad listener", e); }

            a4.d_2.a_2 settingsBuilder = new a4.d_2.a_2();
            x3.q_2.a_2 builder = new x3.q_2.a_2();
            builder.a = true;
            settingsBuilder.e = new x3.q_2(builder);
            a4.d_2 navOptions = new a4.d_2(settingsBuilder);

            try { loader.w2(new ct(navOptions)); }
            catch (RemoteException e) { u80.h("Failed to specify native ad options", e); }

            // A load error moves on under the same key, so the failing network is recorded before
            // the next one is tried.
            x3.c_2 adListener = new x3.c_2() {
                @Override public void c(x3.j_2 err) { tryNextNative(key, group); }
            };
            try { loader.N1(new n3_2(adListener)); }
            catch (RemoteException e) { u80.h("Failed to set AdListener.", e); }

            x3.d_2 adLoaderWrapper;
            try { adLoaderWrapper = new x3.d_2(ctx, loader.a()); }
            catch (RemoteException e) {
                u80.e("Failed to build AdLoader.", e);
                w2_2 params = new w2_2();
                adLoaderWrapper = new x3.d_2(ctx, new v2_2(params));
            }

            x3.e_2.a_2 requestBuilder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(requestBuilder);
            adLoaderWrapper.a(adRequest);
        } catch (Exception e) {
            // Any exception during setup counts as a failure of this key.
            tryNextNative(key, group);
        }
    }

    /**
     * Loads the Facebook native placement; key is carried through the listener chain and reported
     * to tryNextNative only after all three Facebook placements fail.
     */
    public void loadFacebookNative(ViewGroup group, String key) {
        try {
            // An empty placement id or a disabled flag counts as a failure of this key.
            if (AdConfig.fbNativeId.isEmpty() || AdConfig.fbAdEnabled == 0) {
                tryNextNative(key, group);
                return;
            }
            NativeAd nativeAd = new NativeAd(appContext, AdConfig.fbNativeId);
            // NativeAdLoadListener handles both binding and the retry through two further
            // placements.
            NativeAdListener nativeAdListener = new NativeAdLoadListener(this, key, group, nativeAd);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) { tryNextNative(key, group); }
    }

    public void loadStartAppNative(ViewGroup group) {
        try {
            if (AdConfig.startAppEnabled == 1) {
                // Existing views are removed so the container is empty while StartApp loads.
                group.removeAllViews();
                StartAppNativeAd nativeAd = new StartAppNativeAd(appContext);
                NativeAdPreferences prefs = new NativeAdPreferences();
                nativeAd.loadAd(prefs, new StartAppNativeListener(this, group));
            } else { tryNextNative("StartApp", group); }
        } catch (Exception e) { tryNextNative("StartApp", group); }
    }

    /**
     * Starts a native round at primaryNetwork; failures then walk through tryNextNative.
     */
    public void loadNativeAd(ViewGroup group) {
        // Each call starts a fresh round, so networks that failed last time are tried again.
        if (failedNativeNetworks == null) failedNativeNetworks = new ArrayList<>();
        else failedNativeNetworks.clear();
        // With no primary network, or a name not listed below such as "Unity", nothing is loaded
        // and the container is left as it is.
        if (primaryNetwork.isEmpty()) return;
        switch (primaryNetwork) {
            case "Admob":       loadAdmobNative(group, "Admob", AdConfig.admobNativeId); break;
            case "AdManager":   loadAdmobNative(group, "AdManager", AdConfig.adManagerNativeId); break;
            case "FB_audiencenetwork": loadFacebookNative(group, "FB_audiencenetwork"); break;
            case "StartApp":    loadStartAppNative(group); break;
        }
    }

    // Counts triggers and starts loading interstitials once the interval is reached.
    public void onAdTrigger(Activity act) {
        // Worked example with adInterval 3: calls take the counter to 1, 2, 3 and the third starts
        // a load; if no ad is shown, the next call drops it to 2 and the one after returns it to
        // 3, so loads repeat every second call until showInterstitial resets the counter to 0.
        AdConfig.counter = AdConfig.counter < AdConfig.adInterval ? AdConfig.counter + 1 : AdConfig.counter - 1;
        // Loads only when allowType is set and the counter lands exactly on the interval.
        if (AdConfig.allowType && AdConfig.counter == AdConfig.adInterval) {
            // New round: earlier failures are forgotten so every network gets another try.
            if (failedNetworks != null) failedNetworks.clear();
            else failedNetworks = new ArrayList<>();
            // Ids are reread from AdConfig so values changed after construction take effect.
            facebookUnitId = AdConfig.fbInterstitialId;
            adManagerUnitId = AdConfig.adManagerInterstitialId;
            admobUnitId = AdConfig.admobInterstitialId;
            // An empty primary network ends the round before any load, as does a name missing from
            // the switch.
            if (primaryNetwork.isEmpty()) return;
            switch (primaryNetwork) {
                case "Admob":                   loadAdmobInterstitial(act, admobUnitId, "Admob"); break;
                case "AdManager":               loadAdmobInterstitial(act, adManagerUnitId, "AdManager"); break;
                case "FB_audiencenetwork":      loadFacebookInterstitial(act, facebookUnitId); break;
                case "StartApp":                loadStartAppInterstitial(act); break;
                case "Unity":                   loadUnityInterstitial(act, AdConfig.unityGameId); break;
            }
        }
    }

    // Marks the network as failed and loads the next enabled one.
    public void tryNextInterstitial(String failedNetwork, Activity act) {
        // The order below is fixed and does not depend on primaryNetwork; when every entry is
        // tried or disabled, nothing more loads and the round ends.
        failedNetworks.add(failedNetwork);
        // Each branch needs the network to be absent from the list and enabled, so a network
        // already recorded is not started again this round.
        if (!failedNetworks.contains("Admob") && AdConfig.admobStop == 1) {
            loadAdmobInterstitial(act, admobUnitId, "Admob");
        } else if (!failedNetworks.contains("AdManager") && AdConfig.adManagerEnabled == 1) {
            loadAdmobInterstitial(act, adManagerUnitId, "AdManager");
        } else if (!failedNetworks.contains("FB_audiencenetwork") && AdConfig.fbAdEnabled == 1) {
            loadFacebookInterstitial(act, facebookUnitId);
        } else if (!failedNetworks.contains("Unity") && AdConfig.unityAdEnabled == 1) {
            loadUnityInterstitial(act, AdConfig.unityGameId);
        } else if (!failedNetworks.contains("StartApp") && AdConfig.startAppEnabled == 1) {
            loadStartAppInterstitial(act);
        }
    }

    // Marks the network as failed and loads the next enabled native ad; hides the container when none is left.
    public void tryNextNative(String failedNetwork, ViewGroup group) {
        // Same rule as tryNextInterstitial: a key already in the list is not loaded again this
        // round.
        failedNativeNetworks.add(failedNetwork);
        if (!failedNativeNetworks.contains("Admob") && AdConfig.admobStop == 1) {
            loadAdmobNative(group, "Admob", AdConfig.admobNativeId);
        } else if (!failedNativeNetworks.contains("AdManager") && AdConfig.adManagerEnabled == 1) {
            loadAdmobNative(group, "AdManager", AdConfig.adManagerNativeId);
        } else if (!failedNativeNetworks.contains("AppLovinMax")) {
            loadFacebookNative(group, "AppLovinMax");
        } else if (!failedNativeNetworks.contains("FB_audiencenetwork") && AdConfig.fbAdEnabled == 1) {
            loadFacebookNative(group, "FB_audiencenetwork");
        } else if (!failedNativeNetworks.contains("StartApp") && AdConfig.startAppEnabled == 1) {
            loadStartAppNative(group);
        } else {
            // No native source is left, so the emptied container is hidden instead of staying
            // blank on screen.
            group.removeAllViews();
            group.setVisibility(View.GONE);
        }
    }

    public void loadAdmobInterstitial(Activity act, String unitId, String key) {
        try {
            // Disabled networks count as failures so the chain moves on at once.
            if (key.equals("Admob") && AdConfig.admobStop == 0) { tryNextInterstitial(key, act); return; }
            if (key.equals("AdManager") && AdConfig.adManagerEnabled == 0) { tryNextInterstitial(key, act); return; }

            // An empty unit id also counts as a failure.
            if (!unitId.isEmpty()) {
                x3.e_2.a_2 builder = new x3.e_2.a_2();
                x3.e_2 adRequest = new x3.e_2(builder);
                // Marks a load as running so showAdWithProgress waits behind the dialog instead of
                // reporting false.
                loadingInProgress = true;
                h4.a_2.a(act, unitId, adRequest, new h4.b_2() {
                    // Load failure: the flag and the stored ad are cleared before moving on, so
                    // showInterstitial cannot pick a stale ad.
                    @Override public void k(x3.j_2 err) {
                        loadingInProgress = false;
                        admobInterstitial = null;
                        tryNextInterstitial(key, act);
                    }
                    // Load success: the ad is stored for showInterstitial and given an
                    // AdDisplayCallback, which answers the pending callback on dismissal.
                    @Override public void p(Object inter) {
                        admobInterstitial = (h4.a_2) inter;
                        loadingInProgress = false;
                        if (admobInterstitial != null)
                            admobInterstitial.b(new AdDisplayCallback(AdManager.this));
                    }
                });
            } else tryNextInterstitial(key, act);
        } catch (Exception e) { tryNextInterstitial(key, act); }
    }

    public void loadFacebookInterstitial(Activity act, String unitId) {
        try {
            if (AdConfig.fbAdEnabled == 1 && !unitId.isEmpty()) {
                new x3.e_2.a_2().b();
                loadingInProgress = true;
                // The previous Facebook interstitial is destroyed before this one replaces it.
                if (facebookInterstitial != null) facebookInterstitial.destroy();
                facebookInterstitial = new InterstitialAd(act, unitId);
                // The listener retries two more Facebook placements before reporting failure under
                // "FB_audiencenetwork".
                InterstitialAdListener listener = new InterstitialFallbackListener(this, unitId, act);
                InterstitialAd iAd = facebookInterstitial;
                iAd.loadAd(iAd.buildLoadAdConfig().withAdListener(listener).build());
            } else tryNextInterstitial("FB_audiencenetwork", act);
        } catch (Exception e) { tryNextInterstitial("FB_audiencenetwork", act); }
    }

    public void loadStartAppInterstitial(Activity act) {
        try {
            if (AdConfig.startAppEnabled == 1) {
                loadingInProgress = true;
                startAppAd = new StartAppAd(act);
                // StartAppFallbackListener clears the flag and calls tryNextInterstitial on either
                // outcome.
                startAppAd.loadAd(new StartAppFallbackListener(this, act));
            }
        } catch (Exception e) { tryNextInterstitial("StartApp", act); }
    }

    public void loadUnityInterstitial(Activity act, String gameId) {
        try {
            // Needs the flag and a non-empty game id; results come back through UnityAdsCallback,
            // and showInterstitial later checks UnityAds.isReady with
            // AdConfig.unityInterstitialId.
            if (AdConfig.unityAdEnabled == 1 && !gameId.isEmpty()) {
                loadingInProgress = true;
                UnityAds.addListener(new UnityAdsCallback(this, act));
                UnityAds.initialize(act, gameId, false);
            }
        } catch (Exception e) { tryNextInterstitial("Unity", act); }
    }

    /**
     * shown is true after an ad was dismissed or finished, and false when nothing could be
     * shown.
     */
    public interface AdResultCallback {
        void onResult(boolean shown);
    }
}
