/*
 * Hands login-by-id results to the owning task's listener by casting msg.obj to UserInfo, so any
 * message that interceptMessage lets through must carry a UserInfo object.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.UserInfo;

/**
 * 处理登陆结果
 */
class IdLoginHandler extends Handler {
	final IdLoginTask task;

	IdLoginHandler(IdLoginTask owner) {
		task = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only messages that interceptMessage declines reach onUserInfo.
		if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
			task.listener.onUserInfo((UserInfo)msg.obj);
		}
	}
}
