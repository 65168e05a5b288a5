package com.brabelio.lib.loader;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.util.DebugLog;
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
		// The reference comparison only catches the shared empty literal; isEmpty covers other
		// empty strings.
		if (task.username == "" || ValueUtil.isEmpty(task.username)) {
			task.sendResult(-1, "用户ID非法");
			return;
		}
		if (ValueUtil.isEmpty(task.password)) {
			task.sendResult(-1, "密码未填写");
			return;
		}
		// Progress is reported only after both inputs pass, so failed validation sends exactly one
		// -1.
		task.sendResult(0, "正在登陆...");
		try {
			ApiClient.prepare(task.context);
			UserInfo res = task.fetchUserInfo();
			if (task.checkResult(res)) {
				DebugLog.print("Login OK");
				task.sendResult(1, res);
			} else {
				DebugLog.print("发现服务器返回的错误" + res.getError_message());
				task.sendResult(-1, res.getError_message());
			}
		} catch (Exception e) {
			e.printStackTrace();
			task.sendResult(-1, "系统运行异常");
		}
	}

}
