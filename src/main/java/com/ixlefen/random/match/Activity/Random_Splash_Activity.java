/*
 * Shows a looping loading animation while it reads the ad configuration, and sends the user on
 * once loading reports ready. onCreate registers SplashAdListener as AdConfig.initCallback and
 * parses the JSON from ConfigSource.load. It copies every field of the record whose Name matches a
 * fixed value into preferences through AdConfig.savePref, then calls AdConfig.loadAdConfig and
 * sets AdConfig.counter. After 1000 ms it shows LoadingHelper and builds a blocking dialog.
 * onLoadComplete, the LoadListener callback, routes a first launch to Random_Privacy_Activity and
 * later launches to Random_First_Activity, or shows the dialog while loading is not ready.
 */
package com.ixlefen.random.match.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlefen.random.match.R;

import base.BaseActivity;

import ads.AdInitCallback;
import ads.AdConfig;
import ads.ConfigSource;

import org.json.JSONArray;
import org.json.JSONObject;

import loading.LoadListener;
import loading.LoadingHelper;

public class Random_Splash_Activity extends BaseActivity implements LoadListener{

    public Dialog loadingDialog;
    /**
     * Activity-private preferences that hold only the firstTime flag in this class; the ad
     * settings go through AdConfig.savePref instead.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public LoadingHelper loadingHelper;
    public final Handler handler = new Handler();

    public LottieAnimationView progressAnimation;


    @Override
    public final void onLoadComplete(boolean ready) {
        if (ready) {
            if (loadingDialog != null && loadingDialog.isShowing()){loadingDialog.dismiss();}
            // A missing firstTime key counts as true. The first ready callback on a fresh install
            // therefore opens Random_Privacy_Activity and stores false, and every later launch
            // goes to Random_First_Activity.
            if (preferences.getBoolean("firstTime", true)) {
                preferencesEditor.putBoolean("firstTime", false);
                // commit writes the flag synchronously before the activity is left, so the next
                // launch reads false.
                preferencesEditor.commit();
                preferencesEditor.apply();
                startActivity(new Intent(Random_Splash_Activity.this, Random_Privacy_Activity.class));
                finish();
            } else {
                startActivity(new Intent(Random_Splash_Activity.this, Random_First_Activity.class));
                finish();
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_random_splash);

        // getPreferences uses a preferences file named after this activity class.
        preferences = getPreferences(Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        progressAnimation = findViewById(R.id.progress_load_start_anim);
        progressAnimation.d();

        // Restart the animation each time it ends
        progressAnimation.h.b.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                progressAnimation.v.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                progressAnimation.h.p();
            }
        });

        // Set before the configuration is parsed; SplashAdListener keeps this activity as its
        // owner.
        AdConfig.initCallback = new SplashAdListener(this);

        // Any failure jumps to the catch block, from ConfigSource.load to a missing key or a
        // non-numeric status, since org.json's getString and getInt throw on missing or mistyped
        // fields. Values saved before the failing key stay saved, and the rest are not written.
        try {
            String configJson = ConfigSource.load();

            JSONObject jsonObject = new JSONObject(configJson);

            JSONArray records = jsonObject.getJSONArray("records");
            // Every record is scanned and each matching one is saved, so if several records match,
            // the last one's values win.
            for (int i = 0; i < records.length(); i++) {
                JSONObject fields = records.getJSONObject(i).getJSONObject("fields");

                if (fields.getString("Name").equals("Jordan")) {
                    AdConfig.savePref(this, "AdMob_AppID", fields.getString("AdMob_AppID").trim());
                    AdConfig.savePref(this, "AdMob_BannerID", fields.getString("AdMob_BannerID").trim());
                    AdConfig.savePref(this, "AdMob_InterstitialID", fields.getString("AdMob_InterstitialID").trim());
                    AdConfig.savePref(this, "AdMob_NativeID", fields.getString("AdMob_NativeID").trim());
                    AdConfig.savePref(this, "AdMob_Rewarded", fields.getString("AdMob_Rewarded").trim());
                    AdConfig.savePref(this, "AdMob_AppOpen_ID", fields.getString("AdMob_AppOpen_ID").trim());
                    AdConfig.savePref(this, "admob_stop", fields.getString("admob_stop").trim());

                    AdConfig.savePref(this, "ADManager_BannerID", fields.getString("ADManager_BannerID").trim());
                    AdConfig.savePref(this, "ADManager_InterstitialID", fields.getString("ADManager_InterstitialID").trim());
                    AdConfig.savePref(this, "ADManager_NativeID", fields.getString("ADManager_NativeID").trim());
                    AdConfig.savePref(this, "ADManager_Rewarded", fields.getString("ADManager_Rewarded").trim());
                    AdConfig.savePref(this, "ADManager_AppOpen_ID", fields.getString("ADManager_AppOpen_ID").trim());
                    AdConfig.savePref(this, "ADManager_AD_Status", fields.getString("ADManager_AD_Status").trim());

                    AdConfig.savePref(this, "FB_InterstitialID", fields.getString("FB_InterstitialID").trim());
                    AdConfig.savePref(this, "FB_NativeID", fields.getString("FB_NativeID").trim());
                    AdConfig.savePref(this, "FB_BannerID", fields.getString("FB_BannerID").trim());
                    AdConfig.savePref(this, "Fb_Rewarded", fields.getString("Fb_Rewarded").trim());
                    AdConfig.savePref(this, "Fb_Native_Banner", fields.getString("Fb_Native_Banner").trim());
                    // Status fields are read as numbers and stored as decimal strings; for
                    // example, 1 is saved as "1".
                    AdConfig.savePref(this, "FB_AD_Status", "" + fields.getInt("FB_AD_Status"));

                    AdConfig.savePref(this, "UNITY_InterstitialID", fields.getString("UNITY_InterstitialID").trim());
                    AdConfig.savePref(this, "UNITY_Rewarded", fields.getString("UNITY_Rewarded").trim());
                    AdConfig.savePref(this, "UNITY_AD_Status", "" + fields.getInt("UNITY_AD_Status"));
                    // The Unity game ID and the two Act fields below are stored without trim,
                    // unlike most other string values.
                    AdConfig.savePref(this, "UNITY_GameID", "" + fields.getString("UNITY_GameID"));

                    AdConfig.savePref(this, "StartApp_App_ID", fields.getString("StartApp_App_ID").trim());
                    AdConfig.savePref(this, "StartApp_App_Status", "" + fields.getInt("StartApp_App_Status"));
                    AdConfig.savePref(this, "StartApp", fields.getString("StartApp").trim());

                    AdConfig.savePref(this, "Allowtype", fields.getString("Allowtype").trim());

                    AdConfig.savePref(this, "AppUpdate", fields.getString("AppUpdate").trim());

                    AdConfig.savePref(this, "Priority_AdNetwork", fields.getString("Priority_AdNetwork").trim());
                    AdConfig.savePref(this, "Ad_Interval", fields.getString("Ad_Interval").trim());

                    AdConfig.savePref(this, "Admob_AppActOne", fields.getString("Admob_AppActOne"));
                    AdConfig.savePref(this, "StartApp_ActZero", fields.getString("StartApp_ActZero"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch does not return, so on failure the counter and the config are set here and
            // then again below; loadAdConfig runs twice on that path.
            AdConfig.counter = AdConfig.adInterval - 1;
            AdConfig.loadAdConfig(this);
        }

        // counter is assigned after loadAdConfig, so it uses the adInterval present after that
        // call and starts one below it, e.g. 2 when adInterval is 3.
        AdConfig.loadAdConfig(this);
        AdConfig.counter = AdConfig.adInterval - 1;
        // The helper and the dialog are created only after 1000 ms. Until then loadingHelper and
        // loadingDialog stay null, and leaving the screen before then cancels it.
        handler.postDelayed(() -> {
            loadingHelper = LoadingHelper.getInstance();
            loadingHelper.show(Random_Splash_Activity.this);

            loadingDialog = new Dialog(Random_Splash_Activity.this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps do not dismiss it; onLoadComplete
            // dismisses it once loading is ready.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.icts);
        }, 1000);
    }

    /** The splash's ad-init callback: AdConfig.initAds starts the SDKs on its owner. */
    public static final class SplashAdListener implements AdInitCallback {
        public final Random_Splash_Activity owner;

        public SplashAdListener(Random_Splash_Activity owner) {
            this.owner = owner;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed loader setup.
        handler.removeCallbacksAndMessages(null);
        // loadingHelper is still null if this activity is destroyed within the first second.
        if (loadingHelper != null) {
            loadingHelper.hide(Random_Splash_Activity.this);
        }
    }

}
