/*
 * Fetches golden-key information in the background for a logged-in user. Without a login it sends
 * code -1 and stops; otherwise it reports progress with 0 and calls fetchGoldenkey. The result
 * object is sent with 1 when isValid accepts it, or the server's error text with -1; any exception
 * becomes a generic failure.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Goldenkey;
import com.brabelio.lib.util.LogUtil;

/**
 * 获取金钥匙信息的线程
 */
class GoldenkeyFetchThread extends Thread {
	final GoldenkeyTask owner;

	GoldenkeyFetchThread(GoldenkeyTask task) {
		owner = task;
	}

	@Override
	public void run() {
		if (owner.context.getLoginUser() == null) {
			owner.sendMessage(-1, "请先登陆?");
			return;
		}
		// 通知任务已经开始
		owner.sendMessage(0, "正在获取信息...");
		try {
			HttpClient.init(owner.context);
			Goldenkey result = owner.fetchGoldenkey();
			if (owner.isValid(result)) {
				owner.sendMessage(1, result);
			} else {
				LogUtil.log("发现服务器返回的错误" + result.getError_message());
				owner.sendMessage(-1, result.getError_message());
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.sendMessage(-1, "系统运行异常");
		}

	}
}
