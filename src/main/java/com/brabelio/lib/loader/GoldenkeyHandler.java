/*
 * Routes GoldenkeyTask messages: start and error go through interceptMessage, and any other goes
 * to onResult as a Goldenkey; without a listener they are dropped.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.Goldenkey;

/**
 * 处理金钥匙结果
 */
class GoldenkeyHandler extends Handler {
	final GoldenkeyTask task;

	GoldenkeyHandler(GoldenkeyTask owner) {
		task = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (task.listener != null && !task.interceptMessage(task.listener, msg)) {
			task.listener.onResult((Goldenkey) msg.obj);
		}
	}
}
