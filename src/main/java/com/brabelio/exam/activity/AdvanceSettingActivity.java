package com.brabelio.exam.activity;

import android.os.Bundle;

import com.brabelio.exam.R;

/**
 * Advanced settings: updates the local resource files from the server's resource package.
 */
public class AdvanceSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_setting);
        // The listener only starts a background thread, so a tap never waits on the network on the
        // UI thread.
        findViewById(R.id.advance_update_resource).setOnClickListener(new ResourceUpdateClickListener(this));
    }
}
