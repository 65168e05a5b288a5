package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.util.DebugLog;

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
		task.sendResult(0, "操作进行中...");
		try {
			ApiClient.prepare(task.context);
			// result can be null when fetchShareResult caught an exception.
			Simple result = task.fetchShareResult();
			if (task.checkResult(result)) {
				// On success the listener receives the result's toString value.
				task.sendResult(1, result.toString());
			} else {
				DebugLog.print("发现服务器返回的错误" + result.getError_message());
				task.sendResult(-1, result.getError_message());
			}
		} catch (Exception e) {
			e.printStackTrace();
			task.sendResult(-1, "系统运行异常");
		}
	}

}
