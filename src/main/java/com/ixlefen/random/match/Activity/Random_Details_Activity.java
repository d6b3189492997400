/*
 * Collects a display name and a gender choice, then moves on to the main screen. On create it lays
 * out the screen, hands itself to the shared AdManager and fills the native ad slot. It then wires
 * two views: one closes the screen, and the other checks the form and, only when both inputs pass,
 * asks AdManager to run its ad flow before navigating.
 */
package com.ixlefen.random.match.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixlefen.random.match.R;

import f.h_2;

import ads.AdManager;
import ads.AdConfig;

public class Random_Details_Activity extends h_2 {

    public EditText nameInput;
    public RadioGroup genderGroup;
    public ImageView submitView;
    public ImageButton backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_random_details);

        AdManager.getInstance(this).onAdTrigger(this);
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_ad));

        nameInput = findViewById(R.id.edit_name);
        backButton = findViewById(R.id.txtTitle);
        genderGroup = findViewById(R.id.radioGroupGender);
        submitView = findViewById(R.id.txtSubmit);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // NO_ID means no radio button is checked. Gender is checked before the name, so at
                // most one prompt shows per tap.
                if (genderGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(Random_Details_Activity.this, "Please Select Gender", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A name of only spaces trims to empty and is rejected like a blank one; the error
                // shows on the field and focus moves there.
                if (nameInput.getText().toString().trim().equals("")) {
                    nameInput.setError("Enter display name");
                    nameInput.requestFocus();
                    return;
                }
                // Navigation waits for this callback, so the next screen opens only after
                // AdManager reports whether its interstitial was shown.
                AdManager.getInstance(Random_Details_Activity.this).showAdWithProgress(Random_Details_Activity.this, Random_Details_Activity.this, new AdManager.AdResultCallback() {
                    @Override
                    public final void onResult(boolean interstitialShown) {
                        startActivity(new Intent(Random_Details_Activity.this, Random_Main_Activity.class));
                        finish();

                        // When no interstitial was shown and AdManager holds a startAppAd, that ad
                        // is shown after AdConfig.counter is reset to 0; by then the new screen
                        // has already been started.
                        if (!interstitialShown) {
                            if (AdManager.getInstance(Random_Details_Activity.this).startAppAd != null) {
                                AdConfig.counter = 0;
                                AdManager.getInstance(Random_Details_Activity.this).startAppAd.showAd();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Back closes this screen without calling super, the same as the back view does.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
