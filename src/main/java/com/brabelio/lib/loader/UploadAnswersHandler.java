/*
 * Hands answer-upload messages to the owning task's listener: when interceptMessage declines a
 * message, msg.obj is converted to an int and passed to onUploadResult.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.util.ValueUtil;

class UploadAnswersHandler extends Handler {
		final UploadAnswersTask task;
		UploadAnswersHandler(UploadAnswersTask owner) {
			task = owner;
		}
		@Override
		public void handleMessage(Message msg) {
			if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
				int result=ValueUtil.toInt(msg.obj);
				task.listener.onUploadResult(result);
			}
		}
	}
