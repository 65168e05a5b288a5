/*
 * Reports a completed share to the server in the background. It sends progress with code 0, then
 * the reply text with 1 when isValid accepts the result, or the server's error text with -1; any
 * exception becomes a generic failure.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.util.LogUtil;

/**
 * 分享成功后向服务器提交的线程
 */
class ShareThread extends Thread {
	final ShareTask task;

	ShareThread(ShareTask owner) {
		task = owner;
	}

	@Override
	public void run() {
		// 通知任务已经开始
		task.sendMessage(0, "操作进行中...");
		try {
			HttpClient.init(task.context);
			Simple result = task.fetchShareResult();
			if (task.isValid(result)) {
				task.sendMessage(1, result.toString());
			} else {
				LogUtil.log("发现服务器返回的错误" + result.getError_message());
				task.sendMessage(-1, result.getError_message());
			}
		} catch (Exception e) {
			e.printStackTrace();
			task.sendMessage(-1, "系统运行异常");
		}
	}

}
