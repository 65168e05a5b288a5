/*
 * Each click starts a new ResourceDownloadThread for the activity, so the download and the
 * extraction it triggers run off the main thread and the click returns at once.
 */
package com.brabelio.exam.activity;

import android.view.View;

/**
 * Starts fetching the resource package in the background.
 */
class ResourceUpdateClickListener implements View.OnClickListener {
    private final AdvanceSettingActivity activity;

    ResourceUpdateClickListener(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }

    @Override
    public void onClick(View v) {
        new ResourceDownloadThread(this.activity).start();
    }
}
