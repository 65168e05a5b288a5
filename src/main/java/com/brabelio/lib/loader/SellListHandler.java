/*
 * Delivers recent-sales results on the handler's thread. It passes the list, the loader's own
 * pageNo and msg.arg1 as the total to the listener.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class SellListHandler extends Handler {
    final SellListLoader loader;

    SellListHandler(SellListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onResult((List) msg.obj, this.loader.pageNo, msg.arg1);
        }
    }
}
