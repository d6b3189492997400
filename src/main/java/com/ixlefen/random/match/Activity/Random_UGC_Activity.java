/*
 * Shows a warning dialog over this screen as soon as it is created, after calling AdManager's
 * onAdTrigger. The dialog is not cancelable, so back presses do not close it. The accept image's
 * WarnAcceptListener, constructed with this activity, is its only wired action.
 */
package com.ixlefen.random.match.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixlefen.random.match.R;

import listener.WarnAcceptListener;

import base.BaseActivity;

import ads.AdManager;

public class Random_UGC_Activity extends BaseActivity {

    public Dialog warnDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_ugc);

        AdManager.getInstance(this).onAdTrigger(this);

        warnDialog = new Dialog(this, R.style.Transparent);
        warnDialog.setContentView(R.layout.warnlayout);
        warnDialog.setCancelable(false);

        ImageView accept = warnDialog.findViewById(R.id.accept);
        accept.setOnClickListener(new WarnAcceptListener(this));

        warnDialog.show();
    }
}
