/*
 * Click handler that checks whether the two new-password fields are equal. If they are, it submits
 * a ChangePasswordLoader for the activity's account, and a PasswordChangeCallback reports progress
 * and the outcome back to the same activity.
 */
package com.brabelio.exam.activity;

import android.view.View;

import com.brabelio.lib.api.loader.ChangePasswordLoader;
import com.brabelio.lib.util.ToastUtil;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPassword = this.activity.newPasswordEdit.getText().toString();
        String confirmPassword = this.activity.confirmPasswordEdit.getText().toString();
        // Only equality is checked, so two empty fields pass and are submitted.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show(this.activity.app, "两次输入的密码不一致,请重新输入.");
            return;
        }
        ChangePasswordLoader loader = new ChangePasswordLoader(this.activity.app, this.activity.account,
                newPassword);
        // The listener is attached before submit, so the loader already has it when it starts
        // reporting.
        loader.setListener(new PasswordChangeCallback(this));
        loader.submit();
    }
}
