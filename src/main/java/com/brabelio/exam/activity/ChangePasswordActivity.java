/*
 * Shows two password fields and a submit button for the logged-in user.
 * ChangePasswordClickListener gets this activity and works with the account name and the two
 * EditTexts kept in its fields.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.UserInfo;

/**
 * Sets a new password for the logged-in account.
 */
public class ChangePasswordActivity extends BaseActivity {
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        UserInfo user = this.app.getLoginUser();
        // With no logged-in user the account stays null here instead of failing.
        this.account = user == null ? null : user.getUsername();
        this.newPasswordEdit = (EditText) findViewById(R.id.new_password);
        this.confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
        findViewById(R.id.change_password_submit).setOnClickListener(new ChangePasswordClickListener(this));
    }
}
