/*
 * Hosts the home screen. On create it sets up an app update check, initialises a StartApp
 * interstitial, registers with AdManager, builds a full-screen exit dialog and hooks the start
 * button. The connect method passes the camera and audio permission names to ca.c_2.a. When that
 * returns true, it runs AdManager's ad flow and opens ConnectionActivity; otherwise it hands the
 * request to helper objects under request code 111, and onRequestPermissionsResult forwards the
 * replies with this activity. Back shows the exit dialog rather than closing the screen.
 */
package com.ixlefen.random.match.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixlefen.random.match.ModelClass.ConnectionActivity;
import com.ixlefen.random.match.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import da.e_2;

import ads.ImmediateUpdateResumeListener;
import ads.FlexibleUpdateResumeListener;
import ads.ImmediateUpdateListener;
import ads.UpdateDownloadedListener;
import ads.FlexibleUpdateListener;
import ads.AdManager;
import ads.AdConfig;

import handlers.ExitClickListener;
import handlers.NoClickListener;
import handlers.RateClickListener;
import handlers.StartClickListener;

import s6.d_2;
import s6.i_2;

public class Random_Main_Activity extends Random_Common_Activity {

    public s6.b_2 updateManager;
    /**
     * This is a separate field from AdManager's startAppAd, which the ad callbacks use.
     */
    public StartAppAd startAppAd;
    public int count;

    /**
     * The annotation carries 111, the same request code passed in every helper call below.
     */
    @ca.a_2(111)
    public void connect() {
        String[] p = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        if (ca.c_2.a(this, p)) {
            AdManager.getInstance(this).showAdWithProgress(this, this, new AdManager.AdResultCallback() {
                @Override
                public final void onResult(boolean interstitialShown) {
                    startActivity(new Intent(Random_Main_Activity.this, ConnectionActivity.class));

                    if (!interstitialShown) {
                        if (AdManager.getInstance(Random_Main_Activity.this).startAppAd != null) {
                            AdConfig.counter = 0;
                            AdManager.getInstance(Random_Main_Activity.this).startAppAd.showAd();
                        }
                    }

                }
            });
        } else {
            e_2 helper = e_2.c(this);
            String positiveButtonText = helper.b().getString (android.R.string.ok);
            String negativeButtonText = helper.b().getString (android.R.string.cancel);
            String[] perms = p.clone();
            // A second check through helper.b() decides between asking for the permissions and
            // reporting a result straight away.
            if (!ca.c_2.a(helper.b(), perms.clone())) {
                String[] permsClone = perms.clone();
                boolean showRational = false;
                int len = permsClone.length;
                int i = 0;
                // Scans the names in order and stops at the first one for which helper.d returns
                // true; that outcome picks helper.e, with the message and button labels, over a
                // plain helper.a call.
                while (true) {
                    if (i >= len) {
                        break;
                    }
                    String str = permsClone[i];
                    if (helper.d(str)) {
                        showRational = true;
                        break;
                    }
                    i++;
                }
                if (showRational) {
                    helper.e("Need some permissions", positiveButtonText, negativeButtonText, -1, 111, permsClone);
                    return;
                } else {
                    helper.a(111, permsClone);
                    return;
                }
            } else {
                String[] perms2 = perms.clone();
                // Every entry is PERMISSION_GRANTED, so the result handler is told that all
                // permissions were granted.
                int[] grants = new int[perms2.length];
                for (int i2 = 0; i2 < perms2.length; i2++) {
                    grants[i2] = PackageManager.PERMISSION_GRANTED;
                }
                ca.c_2.b(111, perms2, grants, helper.a);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        s6.e_2 component;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_random_main);

        // Builds d_2.a once under the class lock, preferring the application context and falling
        // back to this activity when it is null; later calls reuse the stored value.
        synchronized (d_2.class) {
            if (d_2.a == null) {
                Context applicationContext = getApplicationContext();
                Context context = this;
                if (applicationContext != null) {
                    context = applicationContext;
                }
                d_2.a = new s6.e_2(new i_2(context));
            }
            component = d_2.a;
        }
        // onResume depends on this assignment, since it calls updateManager.d() directly.
        updateManager = (s6.b_2) component.b.zza_3();
        // Mode 0 starts the flexible update flow and listens for its download. Any other value
        // starts the immediate flow. onResume keeps the same split.
        if (AdConfig.listenerMode == 0) {
            // In mode 0 the download listener is created with this same manager and registered
            // through updateManager.b after the flexible listener.
            UpdateDownloadedListener downloadedListener = new UpdateDownloadedListener(this, updateManager);
            updateManager.d().a(new FlexibleUpdateListener(updateManager, this));
            updateManager.b(downloadedListener);
        } else {
            updateManager.d().a(new ImmediateUpdateListener(updateManager, this));
        }

        StartAppSDK.setTestAdsEnabled(false);
        // The key comes from the start_app_ads string resource, not from the AdConfig.startAppId
        // used at application start.
        StartAppSDK.init(this, getString(R.string.start_app_ads), false);
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(this);
        // The load result is only logged, through AdEventLogger.
        startAppAd.loadAd(new AdEventLogger());

        AdManager.getInstance(this).onAdTrigger(this);
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_ad));

        // exitDialog, declared in the parent class, must exist before back is pressed, because
        // onBackPressed shows it directly.
        exitDialog = new Dialog(this, R.style.AdsDialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_random_common);
        // The dialog cannot be cancelled, so it closes only through its buttons. Both sizes are
        // MATCH_PARENT, so it fills the screen.
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView txtNo = exitDialog.findViewById(R.id.btnNegative);
        TextView txtYes = exitDialog.findViewById(R.id.btnPositive);
        TextView txtMessage = exitDialog.findViewById(R.id.txtMessageDialog);
        txtMessage.setText("Are you sure want to \nclose this app?");
        txtYes.setText("Yes");
        txtNo.setText("No");
        // The three dialog listeners and the start listener all receive this activity.
        txtYes.setOnClickListener(new ExitClickListener(this));
        txtNo.setOnClickListener(new NoClickListener(this));
        exitDialog.findViewById(R.id.btnRateUs).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.btn_start).setOnClickListener(new StartClickListener(this));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to ca.c_2.b with this activity, whereas the already-granted path in connect
        // passes helper.a instead.
        ca.c_2.b(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume passes a fresh listener object to updateManager.d().a.
        if (AdConfig.listenerMode == 0) {
            updateManager.d().a(new FlexibleUpdateResumeListener(updateManager, this));
        } else {
            updateManager.d().a(new ImmediateUpdateResumeListener(updateManager, this));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly; the dialog's buttons decide.
        exitDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
