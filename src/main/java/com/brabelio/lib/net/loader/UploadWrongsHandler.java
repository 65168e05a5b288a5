/*
 * Any message that interceptMessage does not take goes to onSuccess, after ValueUtil.toInt turns
 * msg.obj into an int.
 */
package com.brabelio.lib.net.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.util.ValueUtil;

class UploadWrongsHandler extends Handler {
    final UploadWrongsTask task;

    UploadWrongsHandler(UploadWrongsTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
            task.listener.onSuccess(ValueUtil.toInt(msg.obj));
        }
    }
}
