/*
 * Each click builds and submits a new SigninLoader tied to the activity's application object.
 * CheckInSubmitCallback, given the same activity, receives that loader's result.
 */
package com.brabelio.exam.activity;

import android.view.View;

import com.brabelio.lib.loader.SigninLoader;

/**
 * Checks in for today; the result comes back through CheckInSubmitCallback.
 */
class CheckInClickListener implements View.OnClickListener {
    private final CheckInActivity activity;

    CheckInClickListener(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }

    @Override
    public void onClick(View v) {
        SigninLoader loader = new SigninLoader(this.activity.app);
        loader.setListener(new CheckInSubmitCallback(this.activity));
        loader.submit();
    }
}
