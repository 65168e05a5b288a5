/*
 * Request parameters for the answer upload, holding the owner's joined answer records under the
 * key data.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

/** UploadAnswersParams */
class UploadAnswersParams extends HashMap<String, String> {
	final UploadAnswersTask task;

	UploadAnswersParams(UploadAnswersTask owner) {
		task = owner;
		// 答案包
		put("data", task.answerData);
	}
}
