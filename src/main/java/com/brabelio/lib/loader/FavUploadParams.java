/*
 * Request parameters for the favorites upload, holding the owner's joined favorite records under
 * the key data.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

/** FavUploadParams */
class FavUploadParams extends HashMap<String, String> {
	final UploadFavsTask task;

	FavUploadParams(UploadFavsTask owner) {
		task = owner;
		put("data", task.favData);// 收藏记录
	}
}
