/*
 * Handles the reply to submitting a sign-in. On success it shows a toast with an icon, puts the
 * current date at the front of CheckInActivity.signinDates and redraws the calendar without
 * reloading the history from the server.
 */
package com.brabelio.exam.activity;

import com.brabelio.exam.R;
import com.brabelio.lib.loader.SigninLoader;
import com.brabelio.lib.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class CheckInSubmitCallback implements SigninLoader.Listener {
    private final CheckInActivity activity;

    CheckInSubmitCallback(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }

    @Override
    public void onStart(String msg) {
        this.activity.showLoading();
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        ToastUtil.show(this.activity.app, msg);
    }

    @Override
    public void onSuccess(String msg) {
        this.activity.hideLoading();
        ToastUtil.showWithIcon(this.activity.app, msg, R.drawable.icon_toast_good_white);
        String addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Strip the time and leading zeros of month and day
        addTime = addTime.replaceAll("(\\d+)\\-0?(\\d+)\\-0?(\\d+).+", "$1-$2-$3");
        // The date is inserted at index 0 with no check for an entry that already exists for
        // today.
        activity.signinDates.add(0, addTime);
        activity.refreshCalendar();
    }
}
