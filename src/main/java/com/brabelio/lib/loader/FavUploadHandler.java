/*
 * Hands favorites-upload messages to the owning task's listener: when interceptMessage declines a
 * message, msg.obj is converted to an int and passed to onFavUploadResult.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.util.ValueUtil;

/**
 * 处理收藏上传结果
 */
class FavUploadHandler extends Handler {
	final UploadFavsTask task;

	FavUploadHandler(UploadFavsTask owner) {
		task = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
			int result = ValueUtil.toInt(msg.obj);
			task.listener.onFavUploadResult(result);
		}
	}
}
