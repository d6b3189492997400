/*
 * Before each test this base class clears the static singletons, counters and fill switches, which
 * would otherwise carry over between tests in one process. Its helpers grant permissions, start
 * screens, and read the class of the next started screen. They also run queued main-looper work,
 * either at once, for a span of looper time, or until a condition holds.
 */
package com.ixlefen.random.match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adsetup.AdsInitializer;
import ads.AdConfig;
import ads.AdManager;

/** Runs the app under Robolectric with the static state of the app and the stand-ins reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String AUDIO = "android.permission.RECORD_AUDIO";
    public static final String[] CALL_PERMISSIONS = {CAMERA, AUDIO, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};

    @Before
    public void resetState() {
        // Without clearing the instance, getInstance would hand the next test a manager still
        // bound to an activity from the previous test.
        AdManager.instance = null;
        AdManager.callback = null;
        AdManager.primaryNetwork = "";
        AdConfig.counter = 0;
        AdConfig.adInterval = 0;
        AdConfig.allowType = false;
        AdConfig.initCallback = null;
        AdConfig.listenerMode = 1;
        AudienceNetworkAds.fill = false;
        StartAppSDK.fill = false;
        UnityAds.fill = false;
        AdsInitializer.fill = false;
        s6.b_2.offer(null);
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time bounds the wait, because work on other threads moves only in real time.
        // Each pass drains the main looper, then sleeps 10 ms, and fails after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met in 10 s");
            }
            idle();
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup drives create, start, resume and the post steps and makes the window visible, so
        // clicks and dialogs work on the result.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The class name of the next screen the activity opened, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null covers both nothing started and an implicit intent with no component, such as share
        // or view intents.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
