/*
 * Exercises the ad manager's interstitial, native, app-open and in-app update paths. Each test
 * writes static AdConfig fields and the SDK fill switches, then drives the main looper. It reads
 * the manager's public fields (failedNetworks, loadingInProgress, progressDialog and the held ads)
 * to see which path ran.
 */
package com.ixlefen.random.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.ixlefen.random.match.Activity.Random_First_Activity;
import com.ixlefen.random.match.Activity.Random_Main_Activity;
import com.ixlefen.random.match.Activity.Random_Splash_Activity;
import com.ixlefen.random.match.Activity.Random_UGC_Activity;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adsetup.AdsInitializer;
import ads.AdConfig;
import ads.AdManager;
import ads.UnityAdsCallback;
import s6.a_2;

public class AdsTest extends AppTestBase {
    /**
     * Arguments are enable flags, in order admobStop, Ad Manager, Audience Network, Unity,
     * StartApp; the counter is zeroed and each placement gets a fixed id so assertions can name
     * it.
     */
    private static void networks(int admob, int adManager, int fb, int unity, int startApp) {
        AdConfig.counter = 0;
        AdConfig.admobStop = admob;
        AdConfig.adManagerEnabled = adManager;
        AdConfig.fbAdEnabled = fb;
        AdConfig.unityAdEnabled = unity;
        AdConfig.startAppEnabled = startApp;
        AdConfig.admobInterstitialId = "admob-1";
        AdConfig.fbInterstitialId = "fb-1";
        AdConfig.fbInterstitialIdThird = "fb-3";
        AdConfig.fbInterstitialIdFourth = "fb-4";
        AdConfig.fbNativeId = "fb-native-1";
        AdConfig.fbNativeIdAlt = "fb-native-2";
        AdConfig.fbNativeIdThird = "fb-native-3";
        AdConfig.admobNativeId = "admob-native";
        AdConfig.unityGameId = "unity-game";
    }

    private static Activity screen() {
        return start(Random_UGC_Activity.class);
    }

    @Test
    public void interstitialRoundCountsAndFallsThroughTheNetworksInOrder() {
        Activity activity = screen();
        networks(1, 0, 1, 1, 1);
        AdConfig.adInterval = 3;
        AdConfig.allowType = true;
        AdManager.primaryNetwork = "Admob";
        AdManager manager = AdManager.getInstance(activity);
        // Worked example with interval 3 and the counter preset to 1: the first trigger raises it
        // to 2 and loads nothing, so failedNetworks stays null; the second reaches 3 and starts a
        // load.
        AdConfig.counter = 1;
        manager.onAdTrigger(activity);
        assertNull(manager.failedNetworks);
        manager.onAdTrigger(activity);
        assertEquals(3, AdConfig.counter);
        assertTrue(manager.loadingInProgress);
        // No SDK fills, so idling lets each enabled network fail in turn; the list shows the order
        // tried, primary first, Ad Manager (flag 0) is skipped, and loading stops after all four
        // fail.
        idle();
        assertEquals(Arrays.asList("Admob", "FB_audiencenetwork", "Unity", "StartApp"), manager.failedNetworks);
        assertFalse(manager.loadingInProgress);
    }

    @Test
    public void filledInterstitialShowsAfterTheCountdownAndAnswersOnce() {
        Activity activity = screen();
        networks(1, 0, 0, 0, 0);
        AdConfig.adInterval = 1;
        AdConfig.allowType = true;
        AdManager.primaryNetwork = "Admob";
        AdsInitializer.fill = true;
        AdManager manager = AdManager.getInstance(activity);
        // With interval 1 the first trigger loads, and fill lets the AdMob interstitial succeed.
        manager.onAdTrigger(activity);
        idle();
        List<Boolean> answers = new ArrayList<>();
        manager.showAdWithProgress(activity, activity, answers::add);
        assertTrue(manager.progressDialog.isShowing());
        // 2100 ms runs past the progress countdown: the progress dialog is gone, the held
        // interstitial is cleared and the ad dialog is up.
        idleFor(2100);
        assertFalse(manager.progressDialog.isShowing());
        assertNull(manager.admobInterstitial);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        // A further notifyCallback after the ad closed adds nothing, so each show answers only
        // once.
        manager.notifyCallback(false);
        assertEquals(Arrays.asList(true), answers);

        // The interstitial is used up, so a second show answers false at once.
        manager.showAdWithProgress(activity, activity, answers::add);
        assertEquals(Arrays.asList(true, false), answers);

        AdManager.callback = answers::add;
        // A Unity finish in the ERROR state reaches the static callback as false.
        new UnityAdsCallback(manager, activity).onUnityAdsFinish("unity", UnityAds.FinishState.ERROR);
        assertEquals(Arrays.asList(true, false, false), answers);
    }

    @Test
    public void audienceNetworkTriesTheThirdAndFourthPlacements() {
        Activity activity = screen();
        networks(0, 0, 1, 0, 0);
        AdConfig.adInterval = 1;
        AdConfig.allowType = true;
        AdManager.primaryNetwork = "FB_audiencenetwork";
        AdManager manager = AdManager.getInstance(activity);
        idle();
        manager.onAdTrigger(activity);
        // Each main-looper task is one failed placement, fb-1, then fb-3, then fb-4.
        // failedNetworks is empty until the fourth task, which records the network once.
        assertEquals("fb-1", manager.facebookInterstitial.placementId);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("fb-3", manager.facebookInterstitial.placementId);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("fb-4", manager.facebookInterstitial.placementId);
        assertTrue(manager.failedNetworks.isEmpty());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList("FB_audiencenetwork"), manager.failedNetworks);

        FrameLayout group = new FrameLayout(activity);
        manager.loadFacebookNative(group, "FB_audiencenetwork");
        manager.failedNativeNetworks = new ArrayList<>();
        // One native task runs with fill off. Once fill is on, idling ends with the body showing
        // the third native placement and no failure recorded.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AudienceNetworkAds.fill = true;
        idle();
        assertEquals("Placeholder native ad (fb-native-3)", ((TextView) group.findViewById(R.id.ad_body)).getText().toString());
        assertTrue(manager.failedNativeNetworks.isEmpty());
    }

    @Test
    public void nativeRoundEndsWithAnEmptyHiddenContainerOrABoundAd() {
        networks(1, 0, 1, 0, 1);
        AdManager.primaryNetwork = "Admob";
        Activity activity = screen();
        AdManager manager = AdManager.getInstance(activity);
        FrameLayout group = new FrameLayout(activity);
        group.addView(new View(activity));
        manager.loadNativeAd(group);
        idle();
        // The failure list also names AppLovinMax, for which networks sets no flag. A failed round
        // removes the container's existing child and hides the container.
        assertEquals(Arrays.asList("Admob", "AppLovinMax", "FB_audiencenetwork", "StartApp"), manager.failedNativeNetworks);
        assertEquals(0, group.getChildCount());
        assertEquals(View.GONE, group.getVisibility());

        // The same container is reused: with StartApp primary and filled, it shows a bound
        // StartApp ad and becomes visible again.
        AdManager.primaryNetwork = "StartApp";
        StartAppSDK.fill = true;
        manager.loadNativeAd(group);
        idle();
        assertEquals("StartApp ad", ((TextView) group.findViewById(R.id.ad_title)).getText().toString());
        assertEquals(View.VISIBLE, group.getVisibility());
    }

    @Test
    public void googleNativeAdFillsTheScreensContainer() {
        networks(1, 0, 0, 0, 0);
        AdManager.primaryNetwork = "Admob";
        AdsInitializer.fill = true;
        // Starting the first screen loads its own native ad into R.id.native_ad with no trigger
        // from the test; the body names the admob-native placement.
        Activity first = start(Random_First_Activity.class);
        idle();
        View group = first.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals("Google ad", ((TextView) group.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Placeholder native ad (admob-native)", ((TextView) group.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((TextView) group.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertTrue(AdManager.getInstance(first).failedNativeNetworks.isEmpty());
    }

    @Test
    public void loadAdConfigParsesFlagsAndIdsAndStopsAtABadValue() {
        Activity activity = screen();
        // Values go in as preferences and loadAdConfig parses them: "10" turns allowType on and
        // "idA && idB" fills the first and second AdMob slots. fbNativeId keeps "before" even
        // though "n1" was saved. The init callback is cleared and a new app-open manager replaces
        // the old one.
        AdConfig.savePref(activity, "Allowtype", "10");
        AdConfig.savePref(activity, "Ad_Interval", "4");
        AdConfig.savePref(activity, "AdMob_InterstitialID", "idA && idB");
        AdConfig.savePref(activity, "FB_InterstitialID", "f1 && f2");
        AdConfig.savePref(activity, "FB_NativeID", "n1");
        AdConfig.fbNativeId = "before";
        AdConfig.initCallback = new Random_Splash_Activity.SplashAdListener(null);
        Object manager = AdConfig.appOpenManager;
        AdConfig.loadAdConfig(activity);
        assertTrue(AdConfig.allowType);
        assertEquals(4, AdConfig.adInterval);
        assertEquals("idA", AdConfig.admobInterstitialId);
        assertEquals("idB", AdConfig.admobInterstitialId2);
        assertEquals("f1", AdConfig.fbInterstitialId);
        assertEquals("before", AdConfig.fbNativeId);
        assertNull(AdConfig.initCallback);
        assertNotSame(manager, AdConfig.appOpenManager);

        // The interval "x" is not a number: the changed AdMob id is not applied and stays "idA",
        // yet the init callback is still cleared.
        AdConfig.savePref(activity, "Ad_Interval", "x");
        AdConfig.savePref(activity, "AdMob_InterstitialID", "other");
        AdConfig.initCallback = new Random_Splash_Activity.SplashAdListener(null);
        AdConfig.loadAdConfig(activity);
        assertEquals("idA", AdConfig.admobInterstitialId);
        assertNull(AdConfig.initCallback);
    }

    @Test
    public void inAppUpdateFlows() {
        Random_Main_Activity main = start(Random_Main_Activity.class);
        idle();
        // With nothing offered, the update check picks no flow (-1) and shows no dialog.
        assertEquals(-1, main.updateManager.flowType);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        s6.b_2.offer(new a_2(a_2.UPDATE_AVAILABLE, 0));
        assertEquals(a_2.IMMEDIATE, start(Random_Main_Activity.class).updateManager.flowType);

        // With listenerMode 0 the next main screen picks FLEXIBLE; the positive button on its
        // dialog leads to completed being set.
        AdConfig.listenerMode = 0;
        main = start(Random_Main_Activity.class);
        assertEquals(a_2.FLEXIBLE, main.updateManager.flowType);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.updateManager.completed);

        // A DOWNLOADED status shows a dialog on start even with UPDATE_NOT_AVAILABLE.
        s6.b_2.offer(new a_2(a_2.UPDATE_NOT_AVAILABLE, a_2.DOWNLOADED));
        ShadowAlertDialog.reset();
        start(Random_Main_Activity.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AdConfig.listenerMode = 1;
        s6.b_2.offer(new a_2(a_2.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, 0));
        assertEquals(a_2.IMMEDIATE, start(Random_Main_Activity.class).updateManager.flowType);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        AdConfig.admobAppOpenId = "open-1";
        // With admobAppActOne 0 the first screen coming forward neither holds nor loads an
        // app-open ad. After it is paused and stopped and the flag set to 1, the next screen shows
        // the ad over itself and becomes currentActivity.
        AdConfig.admobAppActOne = 0;
        AdsInitializer.fill = true;
        ActivityController<Random_UGC_Activity> first = Robolectric.buildActivity(Random_UGC_Activity.class).setup();
        idle();
        assertNull(AdConfig.appOpenManager.appOpenAd);
        assertFalse(AdConfig.appOpenManager.loading);

        first.pause().stop();
        AdConfig.admobAppActOne = 1;
        Activity activity = screen();
        idle();
        assertTrue(AdConfig.appOpenManager.showing);
        assertEquals(activity, AdConfig.appOpenManager.currentActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
