/*
 * Receives the sign-in history for CheckInActivity. It shows loading on start, and on error it
 * hides loading and shows a toast. On result it rebuilds the activity's signinDates from each
 * entry's add-time date and redraws the calendar.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.loader.SigninListLoader;
import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.util.ToastUtil;

class CheckInListCallback implements SigninListLoader.SigninListener {
    private final CheckInActivity activity;

    CheckInListCallback(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }

    @Override
    public void onStart(String msg) {
        activity.showLoading();
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.show(activity.app, msg);
    }

    @Override
    public void onResult(SigninList list) {
        activity.hideLoading();
        // Clearing first makes a repeated load replace the dates instead of duplicating them.
        activity.signinDates.clear();
        for (int i = 0; i < list.getList().size(); i++) {
            activity.signinDates.add(list.getList().get(i).getAddtimeDate());
        }
        activity.refreshCalendar();
    }
}
