/*
 * Lists four server cards under a native ad, and every card leads to Random_Main_Activity through
 * the same ad flow. Each tap asks AdManager to show an ad with progress. Its callback always
 * starts Random_Main_Activity and finishes this screen. Then, only if no ad was shown and
 * startAppAd exists, it resets AdConfig.counter to 0 and shows startAppAd.
 */
package com.ixlefen.random.match.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ixlefen.random.match.R;

import base.BaseActivity;

import ads.AdManager;
import ads.AdConfig;

public class Random_Server_Activity extends BaseActivity {

    public LinearLayout card1, card2, card3, card4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_server);
        AdManager.getInstance(this).onAdTrigger(this);

        // loadNativeAd is given the view found by R.id.native_ad, so the layout must contain that
        // id.
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_ad));
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);

        // The four handlers are identical, so a change to the navigation or to the ad fallback has
        // to be made in all of them.
        card1.setOnClickListener(v -> AdManager.getInstance(Random_Server_Activity.this).showAdWithProgress(this, this, shown -> {
            startActivity(new Intent(Random_Server_Activity.this, Random_Main_Activity.class));
            finish();
            // The fallback runs after finish has been called, so startAppAd is shown from a screen
            // that is already finishing.
            if (!shown && AdManager.getInstance(this).startAppAd != null) {
                AdConfig.counter = 0;
                AdManager.getInstance(this).startAppAd.showAd();
            }
        }));

        card2.setOnClickListener(v -> AdManager.getInstance(Random_Server_Activity.this).showAdWithProgress(this, this, shown -> {
            startActivity(new Intent(Random_Server_Activity.this, Random_Main_Activity.class));
            finish();
            if (!shown && AdManager.getInstance(this).startAppAd != null) {
                AdConfig.counter = 0;
                AdManager.getInstance(this).startAppAd.showAd();
            }
        }));

        card3.setOnClickListener(v -> AdManager.getInstance(Random_Server_Activity.this).showAdWithProgress(this, this, shown -> {
            startActivity(new Intent(Random_Server_Activity.this, Random_Main_Activity.class));
            finish();
            if (!shown && AdManager.getInstance(this).startAppAd != null) {
                AdConfig.counter = 0;
                AdManager.getInstance(this).startAppAd.showAd();
            }
        }));

        card4.setOnClickListener(v -> AdManager.getInstance(Random_Server_Activity.this).showAdWithProgress(this, this, shown -> {
            startActivity(new Intent(Random_Server_Activity.this, Random_Main_Activity.class));
            finish();
            if (!shown && AdManager.getInstance(this).startAppAd != null) {
                AdConfig.counter = 0;
                AdManager.getInstance(this).startAppAd.showAd();
            }
        }));
    }
}
