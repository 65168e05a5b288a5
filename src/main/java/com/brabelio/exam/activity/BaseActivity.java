/*
 * Gives each screen the application object, cast to AppContext in onCreate, and one loading
 * dialog. showLoading and showLoadingText open that dialog and hideLoading closes it.
 */
package com.brabelio.exam.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.brabelio.lib.core.AppContext;

/**
 * Common base of the screens: holds the application object and the loading overlay.
 */
public class BaseActivity extends Activity {
    AppContext app;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (AppContext) getApplication();
    }

    void showLoading() {
        showLoadingText("正在加载...");
    }

    void showLoadingText(String msg) {
        // The dialog is created on first use and then reused, so later calls only change its
        // message. The back key cannot cancel it, so only hideLoading closes it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this);
            this.loadingDialog.setCancelable(false);
        }
        this.loadingDialog.setMessage(msg);
        this.loadingDialog.show();
    }

    void hideLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }
}
