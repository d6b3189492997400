/*
 * Runs a consent screen where two check boxes gate a Next image, and then gates navigation on
 * runtime permissions. A Next tap with both boxes checked calls checkPermissions. When everything
 * is already granted, an ad is shown through AdManager and its callback opens Random_UGC_Activity;
 * otherwise the missing permissions are requested under code 186. onRequestPermissionsResult
 * handles that code: on any denial it either re-asks through a dialog whose OK calls
 * checkPermissions again, or, when no rationale is due, sends the user to app settings through
 * showPermissionSettingsDialog. A grant never navigates by itself, so the user must tap Next
 * again.
 */
package com.ixlefen.random.match.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixlefen.random.match.R;

import base.BaseActivity;

import ads.AdManager;
import ads.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Random_Privacy_Activity extends BaseActivity {

    /**
     * Returns true only when every required permission is granted; otherwise it requests just the
     * missing ones and returns false, so the caller must wait for onRequestPermissionsResult.
     * Android 12 (API 31, S) and later also need the two Bluetooth permissions. For example, on
     * API 31 with camera and BLUETOOTH_SCAN granted, the request holds RECORD_AUDIO and
     * BLUETOOTH_CONNECT.
     */
    public static boolean checkPermissions(Random_Privacy_Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int camera = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            int microphone = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
            int bluetoothScan = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_SCAN");
            int bluetoothConnect = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
            List<String> missing = new ArrayList<>();
            // Any result other than PERMISSION_GRANTED counts as not granted.
            if (camera != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.CAMERA");
            }
            if (microphone != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.RECORD_AUDIO");
            }
            if (bluetoothScan != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.BLUETOOTH_SCAN");
            }
            if (bluetoothConnect != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.BLUETOOTH_CONNECT");
            }
            if (missing.isEmpty()) {
                return true;
            }
            // Request code 186 must match the value tested in onRequestPermissionsResult, or the
            // result is ignored there.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 186);
            return false;
        }
        // Below API 31 the Bluetooth runtime permissions are not checked, so only camera and
        // microphone decide the result.
        int camera = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
        int microphone = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
        List<String> missing = new ArrayList<>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.CAMERA");
        }
        if (microphone != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.RECORD_AUDIO");
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 186);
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
        // Both listeners drive the same btnNext, so its enabled state follows whichever box was
        // toggled last. It can be enabled while the other box is unchecked, which is why the click
        // handler checks both boxes again.
        chkAccept.setOnCheckedChangeListener(new AgeCheckEnableListener(btnNext));
        chkAccept1.setOnCheckedChangeListener(new TermsCheckEnableListener(btnNext));
        btnNext.setOnClickListener(view -> {
            if (chkAccept.isChecked() && chkAccept1.isChecked()) {
                // checkPermissions may open the system permission prompt as a side effect. On
                // false nothing else happens here, and the user has to tap Next again after
                // granting.
                if (checkPermissions(this)) {
                    // The callback runs whether or not an ad was shown: it always opens
                    // Random_UGC_Activity and finishes this screen. Only when shown is false and
                    // startAppAd exists does it also reset AdConfig.counter to 0 and show
                    // startAppAd.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (requestCode == 186) {
                // Each expected permission defaults to granted. A permission granted earlier, and
                // so left out of this request, is then not read as denied.
                HashMap<String, Integer> results = new HashMap<>();
                Integer defaultResult = PackageManager.PERMISSION_GRANTED;
                results.put("android.permission.CAMERA", defaultResult);
                results.put("android.permission.RECORD_AUDIO", defaultResult);
                results.put("android.permission.BLUETOOTH_SCAN", defaultResult);
                results.put("android.permission.BLUETOOTH_CONNECT", defaultResult);
                if (grantResults.length <= 0) {
                    return;
                }
                // Example: permissions = [RECORD_AUDIO] and grantResults = [PERMISSION_DENIED]
                // leave CAMERA and both Bluetooth entries at their granted defaults and mark
                // RECORD_AUDIO denied, so the denial branch below runs.
                while (index < permissions.length) {
                    results.put(permissions[index], grantResults[index]);
                    index++;
                }
                // Any entry other than PERMISSION_GRANTED means at least one permission was denied.
                if (results.get("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                        || results.get("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED
                        || results.get("android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED
                        || results.get("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                    // No rationale to show means the user chose "don't ask again"
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_SCAN") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_CONNECT"))) {
                        showPermissionSettingsDialog();
                        return;
                    }
                    // At least one permission is denied but a rationale is still due, so this
                    // dialog offers to ask again. Its OK calls checkPermissions, which requests
                    // only what is still missing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.a.d = getString(R.string.permission);
                    builder.a.f = getString(R.string.permission_message);
                    builder.c(getString(R.string.ok), (dialogInterface, which) -> checkPermissions(this));
                    builder.a().show();
                }
            }
        } else if (requestCode == 186) {
            // Pre-API 31 path: the same merge and decision as above, limited to camera and
            // microphone.
            HashMap<String, Integer> results = new HashMap<>();
            Integer defaultResult = PackageManager.PERMISSION_GRANTED;
            results.put("android.permission.CAMERA", defaultResult);
            results.put("android.permission.RECORD_AUDIO", defaultResult);
            if (grantResults.length > 0) {
                while (index < permissions.length) {
                    results.put(permissions[index], grantResults[index]);
                    index++;
                }
                if (results.get("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || results.get("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    // Both rationale checks returning false is taken as the permanent-denial case,
                    // which matches the negated OR used for API 31 and later.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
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
        // On OK the dialog is dismissed first, and then the system app-details settings page for
        // this app is opened, where the permissions can be changed by hand.
        builder.c(getString(R.string.ok), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts builds package:<this app's package name>, which the app-details
            // settings action needs in order to pick the app.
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
