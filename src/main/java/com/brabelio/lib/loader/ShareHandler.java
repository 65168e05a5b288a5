/*
 * Hands share-report messages to the owning task's listener: unless interceptMessage claims a
 * message, msg.obj is converted to an int and passed to onShareResult.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.util.ValueUtil;

/**
 * 处理分享结果
 */
class ShareHandler extends Handler {
	final ShareTask task;
	ShareHandler(ShareTask owner) {
		task = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
			int result=ValueUtil.toInt(msg.obj);
			task.listener.onShareResult(result);
		}
	}

}
