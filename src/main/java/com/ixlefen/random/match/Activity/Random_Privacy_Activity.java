package com.ixlefen.random.match.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.random.match.R;

import base.BaseActivity;

import ads.AdManager;
import ads.AdConfig;

import app.PermissionRequester;
import content.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Random_Privacy_Activity extends BaseActivity {

    /**
     * Returns true only when every permission needed on this API level is already granted.
     * Otherwise it requests just the missing ones and returns false, so the caller has to wait for
     * onRequestPermissionsResult.
     */
    public static boolean checkPermissions(Random_Privacy_Activity random_privacy_activity) {

        String str = "android.permission.RECORD_AUDIO";
        // From API 31 on, Bluetooth scan and connect are runtime permissions, so they are checked
        // alongside camera and microphone. Below 31 only those two are checked.
        if (Build.VERSION.SDK_INT >= 31) {
            int ContAudioScan = PermissionChecker.check(random_privacy_activity, "android.permission.CAMERA");
            int RecAudio = PermissionChecker.check(random_privacy_activity, str);
            int BlutAudioscan = PermissionChecker.check(random_privacy_activity, "android.permission.BLUETOOTH_SCAN");
            int BluetAudioconnect = PermissionChecker.check(random_privacy_activity, "android.permission.BLUETOOTH_CONNECT");
            List arrayList = new ArrayList();
            // Any nonzero result counts as not granted.
            if (ContAudioScan != 0) {
                arrayList.add("android.permission.CAMERA");
            }
            if (RecAudio != 0) {
                arrayList.add(str);
            }
            if (BlutAudioscan != 0) {
                arrayList.add("android.permission.BLUETOOTH_SCAN");
            }
            if (BluetAudioconnect != 0) {
                arrayList.add("android.permission.BLUETOOTH_CONNECT");
            }
            if (arrayList.isEmpty()) {
                return true;
            }
            // Request code 186 must match the code that onRequestPermissionsResult tests for.
            PermissionRequester.request(random_privacy_activity, (String[]) arrayList.toArray(new String[arrayList.size()]), 186);
            return false;
        }
        int ContAudio = PermissionChecker.check(random_privacy_activity, "android.permission.CAMERA");
        int RecAudio2 = PermissionChecker.check(random_privacy_activity,str);
        List arrayList2 = new ArrayList();
        if (ContAudio != 0) {
            arrayList2.add("android.permission.CAMERA");
        }
        if (RecAudio2 != 0) {
            arrayList2.add(str);
        }
        if (arrayList2.isEmpty()) {
            return true;
        }
        PermissionRequester.request(random_privacy_activity, (String[]) arrayList2.toArray(new String[arrayList2.size()]), 186);
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_privacy);
        AdManager.getInstance(this).onAdTrigger(this);
        LinearLayout linNextButton = findViewById(R.id.linNextButton);
        ImageView btnNext = findViewById(R.id.btnNext);
        CheckBox chkAccept = findViewById(R.id.chkAccept);
        CheckBox chkAccept1 = findViewById(R.id.chkAccept1);
        // Each box sets the Next button's enabled state on its own, so the click handler below
        // checks both boxes again.
        chkAccept.setOnCheckedChangeListener(new AgeCheckEnableListener(btnNext));
        chkAccept1.setOnCheckedChangeListener(new TermsCheckEnableListener(btnNext));
        btnNext.setOnClickListener(view -> {
            if (chkAccept.isChecked() && chkAccept1.isChecked()) {
                // If permissions are missing, this click only starts the request and nothing
                // navigates. The user has to tap Next again once they are granted.
                if (checkPermissions(this)) {
                    // The next screen opens whether or not the ad was shown. If no ad was shown
                    // and the fallback ad exists, the counter is reset to 0 and that ad is shown.
                    AdManager.getInstance(this).showAdWithProgress(this, this, shown -> {
                        startActivity(new Intent(this, Random_UGC_Activity.class));
                        finish();
                        if (!shown) {
                            if (AdManager.getInstance(this).startAppAd != null) {
                                AdConfig.counter = 0;
                                AdManager.getInstance(this).startAppAd.showAd();
                            }
                        }
                    });
                } else {
                    Log.e("dere", "check");
                }
            } else {
                Toast.makeText(this, "Please Accept Age and Term & Conditions.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int index = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            if (requestCode == 186) {
                // Each expected permission defaults to 0. A permission granted earlier, and so
                // left out of this request, is then not read as denied.
                HashMap results = new HashMap();
                Integer defaultResult = 0;
                results.put("android.permission.CAMERA", defaultResult);
                String str = "android.permission.RECORD_AUDIO";
                results.put(str, defaultResult);
                results.put("android.permission.BLUETOOTH_SCAN", defaultResult);
                results.put("android.permission.BLUETOOTH_CONNECT", defaultResult);
                // An empty result array decides nothing, so no dialog is shown.
                if (grantResults.length <= 0) {
                    return;
                }
                // Results are paired with permissions by the same index.
                while (index < permissions.length) {
                    results.put(permissions[index], grantResults[index]);
                    index++;
                }
                // Any nonzero entry means at least one permission was denied.
                if (((Integer) results.get("android.permission.CAMERA")).intValue() != 0
                        || ((Integer) results.get(str)).intValue() != 0
                        || ((Integer) results.get("android.permission.BLUETOOTH_SCAN")).intValue() != 0
                        || ((Integer) results.get("android.permission.BLUETOOTH_CONNECT")).intValue() != 0) {
                    // No rationale to show means the user chose "don't ask again"
                    if (!(PermissionRequester.shouldShowRationale(this, "android.permission.CAMERA") || PermissionRequester.shouldShowRationale(this, str) || PermissionRequester.shouldShowRationale(this, "android.permission.BLUETOOTH_SCAN") || PermissionRequester.shouldShowRationale(this, "android.permission.BLUETOOTH_CONNECT"))) {
                        showPermissionSettingsDialog();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.a.d = getString(R.string.permission);
                    builder.a.f = getString(R.string.permission_message);
                    // OK runs checkPermissions again, which requests only what is still missing.
                    builder.c(getString(R.string.ok), (dialogInterface, which) -> checkPermissions(this));
                    builder.a().show();
                }
            }
        } else if (requestCode == 186) {
            HashMap results = new HashMap();
            Integer defaultResult = 0;
            results.put("android.permission.CAMERA", defaultResult);
            results.put("android.permission.RECORD_AUDIO", defaultResult);
            // An empty result array is ignored here as well.
            if (grantResults.length > 0) {
                while (index < permissions.length) {
                    results.put(permissions[index], grantResults[index]);
                    index++;
                }
                if (((Integer) results.get("android.permission.CAMERA")).intValue() != 0 || ((Integer) results.get("android.permission.RECORD_AUDIO")).intValue() != 0) {
                    // Settings is the only way forward when neither permission can show a
                    // rationale.
                    if (!PermissionRequester.shouldShowRationale(this, "android.permission.CAMERA") && !PermissionRequester.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                        showPermissionSettingsDialog();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.a.d = getString(R.string.permission);
                    builder.a.f = getString(R.string.permission_message);
                    builder.c(getString(R.string.ok), (dialogInterface, which) -> checkPermissions(this));
                    builder.a().show();
                }
            }
        }
    }

    // Sends the user to the app's system settings to grant the permissions manually
    public final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a.d = getString(R.string.permission);
        builder.a.f = getString(R.string.permission_neverask);
        builder.a.k = false;
        builder.c(getString(R.string.ok), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            Intent intent = new Intent();
            // Opens the system details screen for this package so permissions can be granted by
            // hand.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
        builder.a().show();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
