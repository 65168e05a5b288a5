/*
 * Delivers AskListLoader messages: start and error go through interceptMessage, and any other
 * message goes to onSuccess with msg.obj cast to an ArrayList of Ask.
 */
package com.brabelio.lib.net.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.Ask;

import java.util.ArrayList;

class AskListHandler extends Handler {
    final AskListLoader loader;

    AskListHandler(AskListLoader loader) {
        this.loader = loader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onSuccess((ArrayList<Ask>) msg.obj);
        }
    }
}
