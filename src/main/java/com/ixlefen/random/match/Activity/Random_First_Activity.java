/*
 * Serves as the start screen with four image buttons: one leads on to the details form, and the
 * others share the app, open its store page and open a terms page. Like the other screens, on
 * create it registers with AdManager and fills a native ad slot. Only the start button goes
 * through AdManager's ad flow; the other buttons launch intents directly.
 */
package com.ixlefen.random.match.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlefen.random.match.R;
import com.ixlefen.random.match.RandomUtils;

import f.h_2;

import ads.AdManager;
import ads.AdConfig;

public class Random_First_Activity extends h_2 {

    public ImageView shareButton, rateButton, startButton, policyButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_first);

        AdManager.getInstance(this).onAdTrigger(this);
        AdManager.getInstance(this).loadNativeAd(findViewById(R.id.native_ad));

        startButton = findViewById(R.id.ivStart);
        shareButton = findViewById(R.id.btnShare);
        rateButton = findViewById(R.id.btnRate);
        policyButton = findViewById(R.id.btnpolicy);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // The details screen is started and this one finished inside the callback, so back
                // cannot return here; if no interstitial was shown, AdManager's startAppAd, when
                // present, is shown after AdConfig.counter is reset to 0.
                AdManager.getInstance(Random_First_Activity.this).showAdWithProgress(Random_First_Activity.this, Random_First_Activity.this, new AdManager.AdResultCallback() {
                    @Override
                    public final void onResult(boolean interstitialShown) {
                        Intent i = new Intent(Random_First_Activity.this, Random_Details_Activity.class);
                        startActivity(i);
                        finish();
                        if (!interstitialShown) {
                            if (AdManager.getInstance(Random_First_Activity.this).startAppAd != null) {
                                AdConfig.counter = 0;
                                AdManager.getInstance(Random_First_Activity.this).startAppAd.showAd();
                            }
                        }

                    }
                });
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // touches RandomUtils so that its native library is loaded
                int mode = RandomUtils.DEFAULT_MODE;
                Context context = Random_First_Activity.this;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is built from the app_name string and this package name, so it
                // follows whatever package the build installs as.
                intent.putExtra(Intent.EXTRA_TEXT, "Hi i'm using " + context.getString(R.string.app_name) + " it's amazing \n download it form\n http://play.google.com/store/apps/details?id=" + context.getPackageName());
                // The plain text type lets any app that accepts plain text receive the message.
                intent.setType("text/plain");
                context.startActivity(intent);

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Opens the listing for this package through RandomUtils, which also loads its
                // native library on first use.
                RandomUtils.openPlayStore(Random_First_Activity.this);

            }
        });
        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // touches RandomUtils so that its native library is loaded
                int mode = RandomUtils.DEFAULT_MODE;
                Context context = Random_First_Activity.this;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://legal-pages.example/terms.html"));
                // If no app can handle the view intent, startActivity throws; the exception is
                // caught and printed, and the user gets a long toast instead of a crash.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "No application found to open this action.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Back only finishes this screen.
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
