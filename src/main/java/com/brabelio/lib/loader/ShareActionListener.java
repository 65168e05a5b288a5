/*
 * Receives the outcome of the share dialog. Errors and cancellations are only logged. A completed
 * share sends a message with what set to 1 to the task's shareHandler, which then starts the
 * request that reports the share to the server.
 */
package com.brabelio.lib.loader;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brabelio.lib.util.LogUtil;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
	final ShareTask share;

	ShareActionListener(ShareTask share) {
		super();
		this.share = share;
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		LogUtil.log("分享到平台"+platform+"错误...");
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		LogUtil.log("分享到平台"+platform+"成功...");
		Message msg = new Message();
		msg.what = 1;
		share.shareHandler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		LogUtil.log("分享到平台"+platform+"退出...");
	}
	
}
