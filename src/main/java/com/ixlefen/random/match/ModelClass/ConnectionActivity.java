package com.ixlefen.random.match.ModelClass;

import android.content.Intent;
import android.os.Bundle;

import com.ixlefen.random.match.R;

import f.h_2;

/** Says that it is connecting to a stranger and opens the call. */
public class ConnectionActivity extends h_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        startActivity(new Intent(this, Video_CallActivity.class));
        finish();
    }
}
