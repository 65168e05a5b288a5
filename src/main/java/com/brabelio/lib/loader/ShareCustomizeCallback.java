/*
 * Share-content customization callback that ShareTask hands to the share dialog, keeping a
 * reference to the task that created it.
 */
package com.brabelio.lib.loader;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

class ShareCustomizeCallback implements ShareContentCustomizeCallback {
	final ShareTask share;

	ShareCustomizeCallback(ShareTask share) {
		super();
		this.share = share;
	}

	@Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
	}
}
