package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.UserInfo;

/**
 * 处理登陆结果
 */
class LoginHandler extends Handler {
	final LoginTask task;

	LoginHandler(LoginTask owner) {
		task = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// interceptMessage gets the first chance at the message; onUserInfo runs only when it
		// declines.
		if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
			task.listener.onUserInfo((UserInfo) msg.obj);
		}
	}
}
