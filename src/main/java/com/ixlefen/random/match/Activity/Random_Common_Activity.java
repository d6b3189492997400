package com.ixlefen.random.match.Activity;

import android.app.Dialog;
import android.os.Bundle;

import handlers.ActivityHelper;

import f.h_2;

public class Random_Common_Activity extends h_2 {
    public ActivityHelper activityHelper;
    public Dialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = new ActivityHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the helper created in onCreate. If onCreate did not run, activityHelper is
        // null here.
        activityHelper.registry.unregister(activityHelper);
    }

}
