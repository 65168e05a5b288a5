/*
 * Delivers notice loader results on the handler's thread, passing each message the loader does not
 * intercept to the listener as a notice list.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.NoticeList;

class NoticeHandler extends Handler {
    final NoticeLoader loader;

    NoticeHandler(NoticeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onResult((NoticeList) msg.obj);
        }
    }
}
