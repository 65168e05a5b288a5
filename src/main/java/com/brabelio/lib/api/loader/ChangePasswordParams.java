/*
 * Builds the form fields for a password change, username and password, from the loader's account
 * and new password when it is constructed.
 */
package com.brabelio.lib.api.loader;

import java.util.HashMap;

/**
 * 账号,新密码
 */
class ChangePasswordParams extends HashMap<String, String> {
    final ChangePasswordLoader loader;

    ChangePasswordParams(ChangePasswordLoader loader) {
        this.loader = loader;
        put("username", this.loader.account);
        put("password", this.loader.newPassword);
    }
}
