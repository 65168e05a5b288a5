/*
 * On success passes msg.arg1, the config count HomeDataThread puts there, to onSuccess; start and
 * error go through interceptMessage.
 */
package com.brabelio.lib.net.loader;

import android.os.Handler;
import android.os.Message;

class HomeDataHandler extends Handler {
    final HomeDataLoader loader;

    HomeDataHandler(HomeDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onSuccess(msg.arg1);
        }
    }
}
