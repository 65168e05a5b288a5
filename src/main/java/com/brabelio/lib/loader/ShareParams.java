/*
 * Form fields text, image and site are copied from the ShareTask when it is constructed; a null
 * value becomes an empty field.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

/** ShareParams */
class ShareParams extends HashMap<String, String> {
	final ShareTask task;

	ShareParams(ShareTask owner) {
		task = owner;
		// 分享内容,图片,链接
		put("text", task.shareText);
		put("image", task.imageUrl);
		put("site", task.siteUrl);
	}
}
