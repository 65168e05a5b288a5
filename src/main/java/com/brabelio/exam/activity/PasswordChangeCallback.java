/*
 * Reports a password change to the ChangePasswordActivity, reached through its
 * ChangePasswordClickListener. The loader's start message is shown as loading text. Errors hide it
 * and show the message as a toast. Success hides it, shows a prompt to log in again and finishes
 * the screen.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.api.loader.ChangePasswordLoader;
import com.brabelio.lib.util.ToastUtil;

class PasswordChangeCallback implements ChangePasswordLoader.Listener {
    private final ChangePasswordClickListener outer;

    PasswordChangeCallback(ChangePasswordClickListener changePasswordClickListener) {
        this.outer = changePasswordClickListener;
    }

    @Override
    public void onStart(String msg) {
        this.outer.activity.showLoadingText(msg);
    }

    @Override
    public void onError(String msg) {
        this.outer.activity.hideLoading();
        ToastUtil.show(this.outer.activity.app, msg);
    }

    @Override
    public void onSuccess() {
        this.outer.activity.hideLoading();
        ToastUtil.show(this.outer.activity.app, "密码设置成功,请重新登陆.");
        this.outer.activity.finish();
    }
}
