/*
 * Delivers error-rate loader results on the handler's thread: each message the loader does not
 * intercept is handed to the listener as a question list.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.QuestionList;

class ErrorRateHandler extends Handler {
    final ErrorRateLoader loader;

    ErrorRateHandler(ErrorRateLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onResult((QuestionList) msg.obj);
        }
    }
}
