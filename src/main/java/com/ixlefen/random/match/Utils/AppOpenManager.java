package com.ixlefen.random.match.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.u_2;

import com.ixlefen.random.match.MyApplication;

import ads.AdConfig;

import x3.e_2;
import x3.j_2;

/**
 * The app-open ad: when the app comes to the foreground, with Admob_AppActOne on and an app-open
 * id, it loads one (the first id, then the second when that fails) and shows it over the current
 * activity, one at a time. A manager that AdConfig has replaced does nothing.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public Activity currentActivity;
    public z3.a_2 appOpenAd;
    public boolean loading;
    public boolean showing;
    /** Started activities of the app, kept across a replacement of the manager. */
    private static int startedActivities;
    private static MyApplication countedApplication;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        if (countedApplication != application) {
            countedApplication = application;
            startedActivities = 0;
        }
        application.registerActivityLifecycleCallbacks(this);
    }

    /** A manager that AdConfig has replaced stops following the activities. */
    private boolean current() {
        if (AdConfig.appOpenManager == this) {
            return true;
        }
        application.unregisterActivityLifecycleCallbacks(this);
        return false;
    }

    /** Loads an ad and shows it once loaded. */
    public void fetchAndShow() {
        if (loading || showing || AdConfig.admobAppActOne != 1 || AdConfig.admobAppOpenId.isEmpty()) {
            return;
        }
        loading = true;
        load(AdConfig.admobAppOpenId, true);
    }

    private void load(String id, boolean first) {
        z3.a_2.a(application, id, new e_2.a_2().b(), new z3.b_2() {
            @Override
            public void p(z3.a_2 ad) {
                loading = false;
                appOpenAd = ad;
                show();
            }

            @Override
            public void k(j_2 error) {
                if (first && !AdConfig.admobAppOpenId2.isEmpty() && !AdConfig.admobAppOpenId2.equals(id)) {
                    load(AdConfig.admobAppOpenId2, false);
                } else {
                    loading = false;
                }
            }
        });
    }

    private void show() {
        if (showing || appOpenAd == null || currentActivity == null) {
            return;
        }
        showing = true;
        appOpenAd.b(new u_2() {
            @Override
            public void j() {
                appOpenAd = null;
                showing = false;
            }
        });
        appOpenAd.d(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (current()) {
            currentActivity = activity;
            if (startedActivities++ == 0) {
                fetchAndShow();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (current()) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (current() && startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current() && currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
