/*
 * Sets up process-wide state before any screen runs. attachBaseContext checks a_2.b and, when it
 * is false, passes the app's source and data directories to a_2.c. onCreate then stores the
 * application in AdConfig, relaxes the thread policy, creates the shared ReferenceCache,
 * initialises the ad SDKs and replaces AdConfig.appOpenManager. onLowMemory empties the cache's
 * weak references.
 */
package com.ixlefen.random.match;

import adsetup.AdsInitializer;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.util.Log;

import c1.a_2;

import com.facebook.ads.AudienceNetworkAds;
import com.ixlefen.random.match.Utils.AppOpenManager;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import ads.AdConfig;

import cache.ReferenceCache;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class MyApplication extends Application {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files when the VM has no native multidex support
        Log.i("MultiDex", "Installing application");
        // When a_2.b is true, only the log line runs and no patching is attempted.
        if (a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A RuntimeException here is treated as a missing ApplicationInfo, so the method
                // returns quietly instead of failing.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AdConfig.application = this;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads from both creating it.
        if (ReferenceCache.instance == null) {
            synchronized (ReferenceCache.lock) {
                if (ReferenceCache.instance == null) {
                    ReferenceCache.instance = new ReferenceCache(this);
                }
            }
        }
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
        // StartApp is initialised here only when the flag equals 1 and the id is non-empty;
        // disableSplash above runs regardless.
        if (AdConfig.startAppEnabled == 1 && !AdConfig.startAppId.isEmpty()) {
            new StartAppAd(this);
            StartAppSDK.init(this, AdConfig.startAppId, false);
            StartAppAd.disableAutoInterstitial();
        }
        AudienceNetworkAds.initialize(this);
        AdsInitializer.initialize(this, new InitCompleteListener());

        if (AdConfig.appOpenManager != null) {
            AdConfig.appOpenManager = null;
        }
        AdConfig.appOpenManager = new AppOpenManager(this);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        ReferenceCache cache = ReferenceCache.getInstance();
        ArrayList<WeakReference<Object>> references = cache.references;
        // Each entry is cleared and removed, null entries included, and onCleared runs once
        // afterwards; a null list skips both.
        if (references != null) {
            Iterator<WeakReference<Object>> it = references.iterator();
            while (it.hasNext()) {
                WeakReference<Object> next = it.next();
                if (next != null) {
                    next.clear();
                }
                it.remove();
            }
            cache.onCleared();
        }
    }
}
