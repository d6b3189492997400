/*
 * Keeps the app's ad settings in static fields and starts the ad SDKs from them. loadAdConfig
 * reads each setting as a string from the default shared preferences, turns status flags into 1 or
 * 0 and splits values that hold several ids. It then calls initAds, either at the end or from its
 * catch block when reading fails partway. initAds runs only while initCallback is set: it takes
 * the splash activity from that callback, starts the SDKs (StartApp only when enabled with an id),
 * builds a fresh AppOpenManager and clears the callback. savePref writes one string back to the
 * same preferences.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import adsetup.AdsInitializer;

import com.facebook.ads.AudienceNetworkAds;
import com.ixlefen.random.match.Activity.Random_Splash_Activity;
import com.ixlefen.random.match.InitCompleteListener;
import com.ixlefen.random.match.MyApplication;
import com.ixlefen.random.match.Utils.AppOpenManager;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Objects;

public final class AdConfig {
    /**
     * Status flags use 1 for on and 0 for off; loadAdConfig overwrites each one, so a starting
     * value of 1 stays in force only if loading stops before that flag is reached.
     */
    public static int adManagerEnabled = 1;
    public static int unityAdEnabled = 1;
    public static int startAppEnabled = 1;
    public static String startAppId = "";


    public static int admobAppActOne = 1;
    public static int startAppActZero = 1;

    public static String priorityAdNetwork = "";

    /**
     * Parsed from the "Ad_Interval" preference; a missing or non-numeric value throws, and the
     * field keeps its previous value.
     */
    public static int adInterval = 0;
    public static boolean allowType = false;

    /**
     * Set from the "AppUpdate" preference: 1 when the value contains "1", otherwise 0.
     */
    public static int listenerMode = 1;
    /**
     * Holds the editor from the most recent savePref call.
     */
    public static SharedPreferences.Editor editor;
    public static int counter = 0;
    public static MyApplication application;
    public static AppOpenManager appOpenManager;
    public static String admobInterstitialId = "";
    public static String admobInterstitialId2 = "";
    public static String admobNativeId = "";
    public static String admobAppOpenId = "aa";
    public static String admobAppOpenId2 = "aa";

    public static String adManagerInterstitialId = "";
    public static String adManagerInterstitialId2 = "";
    public static String adManagerNativeId = "";

    public static String fbInterstitialId = "";
    public static String fbInterstitialId2 = "";
    public static String fbInterstitialIdThird = "";
    public static String fbInterstitialIdFourth = "";

    public static String fbNativeId = "";
    public static String fbNativeIdAlt = "";
    public static String fbNativeIdThird = "";
    public static String fbBannerId = "";
    public static String fbRewardedId = "";
    public static String fbNativeBannerId = "";
    public static String unityInterstitialId = "";
    public static String unityGameId = "";
    public static int admobStop = 1, fbAdEnabled = 1;
    /**
     * Must be a Random_Splash_Activity.SplashAdListener when non-null, because initAds casts it to
     * reach the owning activity.
     */
    public static AdInitCallback initCallback;

    public static void initAds() {
        if (initCallback != null) {
            Random_Splash_Activity activity = ((Random_Splash_Activity.SplashAdListener) initCallback).owner;
            StartAppSDK.setTestAdsEnabled(false);
            StartAppAd.disableSplash();
            // StartApp setup is skipped unless the flag is 1 and a non-empty app id was loaded.
            if (startAppEnabled == 1 && !startAppId.isEmpty()) {
                new StartAppAd(activity);
                StartAppSDK.init(activity, startAppId, false);
                StartAppAd.disableAutoInterstitial();
            }
            AudienceNetworkAds.initialize(activity);
            AdsInitializer.initialize(activity, new InitCompleteListener());
            // Any earlier manager is dropped, so each run leaves one new AppOpenManager built from
            // whatever the static application field holds at this point.
            if (appOpenManager != null)
                appOpenManager = null;

            appOpenManager = new AppOpenManager(application);

            // Clearing the callback means the body runs once per assigned callback, and later
            // calls return at once.
            initCallback = null;
        }
    }

    public static String getPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Missing keys give an empty string, so every contains check below reads an absent setting
        // as off.
        return prefs.getString(key, "");
    }

    public static void loadAdConfig(Context context) {
        try {
            // contains("1") treats any value with the digit 1 as on: "1" and "10" both give true,
            // while "0" and "" give false.
            allowType = getPref(context, "Allowtype").contains("1");
            listenerMode = getPref(context, "AppUpdate").contains("1") ? 1 : 0;
            priorityAdNetwork = getPref(context, "Priority_AdNetwork");
            // An absent "Ad_Interval" gives "", which parseInt rejects with NumberFormatException;
            // control jumps to the catch, and every field assigned after this line keeps its
            // previous value.
            adInterval = Integer.parseInt(getPref(context, "Ad_Interval"));
            getPref(context, "AdMob_AppID");

            getPref(context, "AdMob_BannerID");
            // a value may hold several ids separated by "&&"
            admobInterstitialId = getPref(context, "AdMob_InterstitialID");
            // For example, "a && b" splits to "a " and " b", which are trimmed to "a" and "b".
            // Without "&&" the second id copies the first. A value like "a&&" splits to one
            // element, so arr[1] throws and the catch takes over.
            if (admobInterstitialId.contains("&&")) {
                String[] arr = admobInterstitialId.split("&&");
                AdConfig.admobInterstitialId = arr[0].trim();
                AdConfig.admobInterstitialId2 = arr[1].trim();
            } else AdConfig.admobInterstitialId2 = AdConfig.admobInterstitialId;

            admobNativeId = getPref(context, "AdMob_NativeID");
            getPref(context, "AdMob_Rewarded");
            admobAppOpenId = getPref(context, "AdMob_AppOpen_ID");
            if (admobAppOpenId.contains("&&")) {
                String[] arr = admobAppOpenId.split("&&");
                AdConfig.admobAppOpenId = arr[0].trim();
                AdConfig.admobAppOpenId2 = arr[1].trim();
            } else admobAppOpenId2 = admobAppOpenId;
            admobStop = getPref(context, "admob_stop").contains("1") ? 1 : 0;

            getPref(context, "ADManager_BannerID");
            adManagerInterstitialId = getPref(context, "ADManager_InterstitialID");
            if (adManagerInterstitialId.contains("&&")) {
                String[] arr = adManagerInterstitialId.split("&&");
                AdConfig.adManagerInterstitialId = arr[0].trim();
                AdConfig.adManagerInterstitialId2 = arr[1].trim();
            } else AdConfig.adManagerInterstitialId2 = AdConfig.adManagerInterstitialId;
            adManagerNativeId = getPref(context, "ADManager_NativeID");
            getPref(context, "ADManager_Rewarded");
            adManagerEnabled = getPref(context, "ADManager_AD_Status").contains("1") ? 1 : 0;


            fbInterstitialId = getPref(context, "FB_InterstitialID");
            // The multi-id form needs at least four parts, or arr[3] throws into the catch. In the
            // single-id form the second and third ids copy the first, while the fourth keeps
            // whatever it held before.
            if (fbInterstitialId.contains("&&")) {
                String[] arr = fbInterstitialId.split("&&");
                AdConfig.fbInterstitialId = arr[0].trim();
                AdConfig.fbInterstitialId2 = arr[1].trim();
                AdConfig.fbInterstitialIdThird = arr[2].trim();
                AdConfig.fbInterstitialIdFourth = arr[3].trim();
            } else
                AdConfig.fbInterstitialIdThird = AdConfig.fbInterstitialId2 = AdConfig.fbInterstitialId;
            fbNativeId = getPref(context, "FB_NativeID");
            // Needs three parts when "&&" is present; otherwise the alternate and third ids copy
            // the first.
            if (fbNativeId.contains("&&")) {
                String[] arr = fbNativeId.split("&&");
                AdConfig.fbNativeId = arr[0].trim();
                AdConfig.fbNativeIdAlt = arr[1].trim();
                AdConfig.fbNativeIdThird = arr[2].trim();
            } else
                AdConfig.fbNativeIdThird = AdConfig.fbNativeIdAlt = AdConfig.fbNativeId;

            fbBannerId = getPref(context, "FB_BannerID");
            // Without "&&" the whole value stays as the banner id; with it, only the first trimmed
            // part is kept.
            if (fbBannerId.contains("&&")) {
                String[] arr = fbBannerId.split("&&");
                AdConfig.fbBannerId = arr[0].trim();
                // fails when the value has fewer parts than expected
                Objects.requireNonNull(arr[1]);
                Objects.requireNonNull(arr[2]);
            }

            fbRewardedId = getPref(context, "Fb_Rewarded");
            // Same rule as the banner id: three parts are required and only the first is stored.
            if (fbRewardedId.contains("&&")) {
                String[] arr = fbRewardedId.split("&&");
                AdConfig.fbRewardedId = arr[0].trim();
                Objects.requireNonNull(arr[1]);
                Objects.requireNonNull(arr[2]);
            }

            fbNativeBannerId = getPref(context, "Fb_Native_Banner");
            if (fbNativeBannerId.contains("&&")) {
                String[] arr = fbNativeBannerId.split("&&");
                AdConfig.fbNativeBannerId = arr[0].trim();
                Objects.requireNonNull(arr[1]);
                Objects.requireNonNull(arr[2]);
            }


            fbAdEnabled = getPref(context, "FB_AD_Status").contains("1") ? 1 : 0;

            unityInterstitialId = getPref(context, "UNITY_InterstitialID");
            // Here two parts are required and only the first is kept.
            if (unityInterstitialId.contains("&&")) {
                String[] arr = unityInterstitialId.split("&&");
                AdConfig.unityInterstitialId = arr[0].trim();
                Objects.requireNonNull(arr[1]);
            }

            getPref(context, "UNITY_Rewarded");
            unityGameId = getPref(context, "UNITY_GameID");

            unityAdEnabled = getPref(context, "UNITY_AD_Status").contains("1") ? 1 : 0;

            admobAppActOne = getPref(context, "Admob_AppActOne").contains("1") ? 1 : 0;

            startAppActZero = getPref(context, "StartApp_ActZero").contains("1") ? 1 : 0;

            startAppId = getPref(context, "StartApp_App_ID");
            startAppEnabled = getPref(context, "StartApp_App_Status").contains("1") ? 1 : 0;
            getPref(context, "StartApp");

            // Runs after every field is set because initAds reads startAppEnabled and startAppId.
            initAds();
        } catch (Exception e) {
            // Reached when any parse or index step above throws. initAds still runs with the
            // values loaded before the failure, so startAppId and startAppEnabled keep their
            // earlier values.
            AdConfig.initAds();
        }
    }

    public static void savePref(Context context, String key, String value) {
        // Each call takes a new editor and stores it in the static field; commit writes
        // synchronously before returning.
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
