/*
 * Runs the check-in on a worker thread and reports the outcome to SigninLoader's handler.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.util.LogUtil;

/**
 * Requires a logged-in user, like the sign-in list, before submitting the check-in.
 */
class SigninSubmitThread extends Thread {
    final SigninLoader loader;

    SigninSubmitThread(SigninLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.context.getLoginUser() == null) {
            // Sent before any start message, so the listener gets onError without onStart.
            this.loader.sendMessage(-1, "请先登陆?");
            return;
        }
        this.loader.sendMessage(0, "正在签到...");
        try {
            // Runs before submitSignin, since HttpClient.getInstance returns null until
            // initialized.
            HttpClient.init(this.loader.context);
            Simple result = this.loader.submitSignin();
            if (this.loader.isValid(result)) {
                // SigninSubmitHandler casts this obj to String for onSuccess.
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
