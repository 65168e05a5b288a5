package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the server's check-in message to the listener unless interceptMessage has consumed it.
 */
class SigninSubmitHandler extends Handler {
    final SigninLoader loader;

    SigninSubmitHandler(SigninLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            // Every code except 0 and -1 lands here; obj must be a String.
            this.loader.listener.onSuccess((String) msg.obj);
        }
    }
}
