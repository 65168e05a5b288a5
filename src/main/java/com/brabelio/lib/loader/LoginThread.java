/*
 * Runs a user-name login in the background. It rejects an empty user name or password with code
 * -1, otherwise reports progress with 0 and fetches the user info. A result that isValid accepts
 * is logged and sent with 1, otherwise the server's error text goes out with -1; any exception
 * becomes a generic failure.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;

/**
 * 登陆线程
 */
class LoginThread extends Thread {
	final LoginTask task;

	LoginThread(LoginTask owner) {
		task = owner;
	}

	@Override
	public void run() {
		if (task.username == "" || ValueUtil.isEmpty(task.username)) {
			task.sendMessage(-1, "用户ID非法");
			return;
		}
		if (ValueUtil.isEmpty(task.password)) {
			task.sendMessage(-1, "密码未填写");
			return;
		}
		task.sendMessage(0, "正在登陆...");
		try {
			HttpClient.init(task.context);
			UserInfo res = task.fetchUserInfo();
			if (task.isValid(res)) {
				LogUtil.log("Login OK");
				task.sendMessage(1, res);
			} else {
				LogUtil.log("发现服务器返回的错误" + res.getError_message());
				task.sendMessage(-1, res.getError_message());
			}
		} catch (Exception e) {
			e.printStackTrace();
			task.sendMessage(-1, "系统运行异常");
		}
	}

}
