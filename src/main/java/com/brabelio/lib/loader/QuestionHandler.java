/*
 * Delivers question download messages on the handler's thread. An unintercepted message with what
 * 2 goes to onPage, with arg1 and arg2 as the loaded and total counts. Any other code goes to
 * onFinished.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.QuestionList;

class QuestionHandler extends Handler {
    final QuestionLoader loader;

    QuestionHandler(QuestionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            QuestionList questionList = (QuestionList) msg.obj;
            if (msg.what == 2) {
                this.loader.listener.onPage(questionList, msg.arg1, msg.arg2);
            } else {
                this.loader.listener.onFinished();
            }
        }
    }
}
