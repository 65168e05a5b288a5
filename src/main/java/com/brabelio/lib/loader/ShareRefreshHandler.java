/*
 * Starts the task's server share request for any message it receives; ShareActionListener sends
 * one when a share completes.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

class ShareRefreshHandler extends Handler {
		final ShareTask share;

		ShareRefreshHandler(ShareTask share) {
			super();
			this.share = share;
		}
		@Override
		public void handleMessage(Message msg) {
			share.startShareRequest();
		}
	}
