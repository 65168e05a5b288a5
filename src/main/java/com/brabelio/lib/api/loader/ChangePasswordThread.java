/*
 * Runs the password change off the main thread and reports through the loader's messages: 0 when
 * it starts, 1 with the server content on a valid result, and -1 with the server's error text, or
 * a generic text if an exception is thrown.
 */
package com.brabelio.lib.api.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;

/**
 * Sends the new password and reports success or the server's error message.
 */
class ChangePasswordThread extends Thread {
    final ChangePasswordLoader loader;

    ChangePasswordThread(ChangePasswordLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在修改密码...");
        try {
            HttpClient.init(this.loader.context);
            Simple result = this.loader.changePassword();
            if (this.loader.isValid(result)) {
                // Simple.toString returns its content field, so the success message carries the
                // server's content text.
                this.loader.sendMessage(1, result.toString());
                return;
            }
            LogUtil.log("发现服务器返回的错误" + result.getError_message());
            this.loader.sendMessage(-1, result.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
