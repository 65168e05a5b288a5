/*
 * Turns NoteLoader messages into NoteListener calls and drops them when no listener is set.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

class NoteSyncHandler extends Handler {
    final NoteLoader loader;

    NoteSyncHandler(NoteLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            // Page progress passes arg1 as the loaded count and arg2 as the total.
            if (msg.what == 2) {
                this.loader.listener.onPage(msg.arg1, msg.arg2);
            } else {
                this.loader.listener.onFinished();
            }
        }
    }
}
