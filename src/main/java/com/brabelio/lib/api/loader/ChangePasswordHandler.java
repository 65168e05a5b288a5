/*
 * Handler for ChangePasswordLoader results. The default constructor binds it to the looper of the
 * thread that builds the loader. When a listener is set and interceptMessage does not consume the
 * message, the listener's onSuccess is called.
 */
package com.brabelio.lib.api.loader;

import android.os.Handler;
import android.os.Message;

class ChangePasswordHandler extends Handler {
    final ChangePasswordLoader loader;

    ChangePasswordHandler(ChangePasswordLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onSuccess();
        }
    }
}
