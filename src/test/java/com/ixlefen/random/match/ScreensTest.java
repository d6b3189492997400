/*
 * Walks the screens in order: splash with and without a config server, privacy consent and
 * permissions, and the UGC warning. It then covers the first screen's buttons, details checks, the
 * server cards, the main screen's exit dialog and start button, and low-memory cleanup. Each test
 * starts a screen, clicks its views or feeds it results. It then checks the next started screen
 * through next, along with toasts, dialogs and static config.
 */
package com.ixlefen.random.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlefen.random.match.Activity.Random_Details_Activity;
import com.ixlefen.random.match.Activity.Random_First_Activity;
import com.ixlefen.random.match.Activity.Random_Main_Activity;
import com.ixlefen.random.match.Activity.Random_Privacy_Activity;
import com.ixlefen.random.match.Activity.Random_Server_Activity;
import com.ixlefen.random.match.Activity.Random_Splash_Activity;
import com.ixlefen.random.match.Activity.Random_UGC_Activity;
import com.ixlefen.random.match.ModelClass.ConnectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import ads.AdConfig;
import cache.ReferenceCache;
import stubserver.ConfigServer;

public class ScreensTest extends AppTestBase {
    @Test
    public void splashSavesTheConfigAndRoutesToPrivacyThenFirst() throws Exception {
        // The server serves stubs/config.json on port 18480 and is closed when the try block ends.
        try (ConfigServer server = new ConfigServer(18480, Paths.get("stubs/config.json"))) {
            Random_Splash_Activity splash = start(Random_Splash_Activity.class);
            // The config is saved and applied during start, before any routing: Ad_Interval "3",
            // counter 2, priority network Admob.
            assertEquals("3", AdConfig.getPref(splash, "Ad_Interval"));
            assertEquals(2, AdConfig.counter);
            assertEquals("Admob", AdConfig.priorityAdNetwork);
            assertNull(next(splash));
            // Routing waits about a second. The first launch goes to privacy and a second launch
            // to the first screen. A destroyed splash starts nothing after the delay.
            idleFor(1000);
            assertEquals(Random_Privacy_Activity.class.getName(), next(splash));
            Random_Splash_Activity later = start(Random_Splash_Activity.class);
            idleFor(1000);
            assertEquals(Random_First_Activity.class.getName(), next(later));
            Random_Splash_Activity left = Robolectric.buildActivity(Random_Splash_Activity.class).setup().destroy().get();
            idleFor(1000);
            assertNull(next(left));
        }
    }

    @Test
    public void splashWaitsOfflineAndRoutesWithoutTheConfigServer() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // The active network is reported as disconnected, so after a second the splash shows a
        // dialog and does not route.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Random_Splash_Activity splash = start(Random_Splash_Activity.class);
        idleFor(1000);
        Dialog icts = ShadowDialog.getLatestDialog();
        assertTrue(icts.isShowing());
        assertNull(next(splash));
        shadowOf(manager).setActiveNetworkInfo(connected);
        // The connected info is restored and onAvailable fired on every registered callback, so
        // the splash hears of the change. The dialog then closes and routing goes on to privacy.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        assertFalse(icts.isShowing());
        assertEquals(Random_Privacy_Activity.class.getName(), next(splash));
    }

    @Test
    public void privacyNeedsBothBoxesAndThePermissions() {
        Random_Privacy_Activity privacy = start(Random_Privacy_Activity.class);
        // Without both boxes Next only shows a toast. With both checked, it requests permissions
        // with code 186 and stays on this screen.
        privacy.findViewById(R.id.btnNext).performClick();
        assertEquals("Please Accept Age and Term & Conditions.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) privacy.findViewById(R.id.chkAccept)).setChecked(true);
        ((CheckBox) privacy.findViewById(R.id.chkAccept1)).setChecked(true);
        assertTrue(privacy.findViewById(R.id.btnNext).isEnabled());
        privacy.findViewById(R.id.btnNext).performClick();
        assertEquals(186, shadowOf(privacy).getLastRequestedPermission().requestCode);
        assertNull(next(privacy));

        // -1 denies all four permissions. With a rationale for the camera the message asks to
        // allow them; without one it points to settings, and its positive button opens the app
        // details settings.
        int[] denied = {-1, -1, -1, -1};
        shadowOf(privacy.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        privacy.onRequestPermissionsResult(186, CALL_PERMISSIONS, denied);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Please allow them"));
        shadowOf(privacy.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        privacy.onRequestPermissionsResult(186, CALL_PERMISSIONS, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(settings).getMessage().toString().contains("settings"));
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(privacy).getNextStartedActivity().getAction());

        // Once all four are granted, Next goes straight to the UGC screen.
        grant(CALL_PERMISSIONS);
        privacy.findViewById(R.id.btnNext).performClick();
        assertEquals(Random_UGC_Activity.class.getName(), next(privacy));
    }

    @Test
    public void ugcWarningAcceptOpensTheServerScreen() {
        Random_UGC_Activity ugc = start(Random_UGC_Activity.class);
        assertTrue(ugc.warnDialog.isShowing());
        ugc.warnDialog.findViewById(R.id.accept).performClick();
        assertFalse(ugc.warnDialog.isShowing());
        assertEquals(Random_Server_Activity.class.getName(), next(ugc));
        assertTrue(ugc.isFinishing());
    }

    @Test
    public void firstScreenButtons() {
        // Share sends ACTION_SEND text with the store details link, rate opens the store URL and
        // policy opens the terms page.
        Random_First_Activity first = start(Random_First_Activity.class);
        first.shareButton.performClick();
        Intent share = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixlefen.random.match"));
        first.rateButton.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.ixlefen.random.match", shadowOf(first).getNextStartedActivity().getDataString());
        first.policyButton.performClick();
        assertEquals("https://legal-pages.example/terms.html", shadowOf(first).getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity fail when nothing resolves, so the second
        // policy click ends in the no-app toast instead of a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        first.policyButton.performClick();
        assertEquals("No application found to open this action.", ShadowToast.getTextOfLatestToast());
        first.startButton.performClick();
        assertEquals(Random_Details_Activity.class.getName(), next(first));
    }

    @Test
    public void detailsNeedGenderAndName() {
        Random_Details_Activity details = start(Random_Details_Activity.class);
        // Missing gender is checked first; a name of only spaces gets an error, and "Sam" moves on
        // to main.
        details.submitView.performClick();
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
        details.genderGroup.check(R.id.radioFemale);
        details.nameInput.setText("  ");
        details.submitView.performClick();
        assertEquals("Enter display name", details.nameInput.getError().toString());
        details.nameInput.setText("Sam");
        details.submitView.performClick();
        assertEquals(Random_Main_Activity.class.getName(), next(details));
    }

    @Test
    public void everyServerCardOpensMain() {
        // A fresh server screen per card keeps each click's started intent separate; every one of
        // the four cards leads to main.
        for (int card : new int[] {R.id.card1, R.id.card2, R.id.card3, R.id.card4}) {
            Random_Server_Activity server = start(Random_Server_Activity.class);
            server.findViewById(card).performClick();
            assertEquals(Random_Main_Activity.class.getName(), next(server));
        }
    }

    @Test
    public void mainExitDialogButtons() {
        Random_Main_Activity main = start(Random_Main_Activity.class);
        // Back opens the exit dialog and negative closes it. Rate us still opens the store page,
        // and the second Back with positive closes the dialog and finishes main.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        assertEquals("Are you sure want to \nclose this app?", ((TextView) main.exitDialog.findViewById(R.id.txtMessageDialog)).getText().toString());
        main.exitDialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.btnRateUs).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("details?id="));
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainStartAsksForThePermissionsThenConnects() {
        Random_Main_Activity main = start(Random_Main_Activity.class);
        main.findViewById(R.id.btn_start).performClick();
        // A second request while the first is open is answered with empty arrays.
        main.findViewById(R.id.btn_start).performClick();
        // Only the request code 111 is checked, and nothing opens while the permissions are
        // missing.
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(next(main));
        grant(CAMERA, AUDIO);
        main.onRequestPermissionsResult(111, new String[] {CAMERA, AUDIO}, new int[] {0, 0});
        // After the result the screen connects, and once permissions are held a later Start
        // connects directly.
        assertEquals(ConnectionActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(ConnectionActivity.class.getName(), next(main));
    }

    @Test
    public void lowMemoryClearsTheRegisteredHelpers() {
        Activity main = start(Random_Main_Activity.class);
        ReferenceCache cache = ReferenceCache.getInstance();
        // The main screen's activityHelper sits in the ReferenceCache list; the application's
        // onLowMemory empties that list.
        assertTrue(cache.references.stream().anyMatch(ref -> ref.get() == ((Random_Main_Activity) main).activityHelper));
        RuntimeEnvironment.getApplication().onLowMemory();
        assertTrue(cache.references.isEmpty());
    }
}
