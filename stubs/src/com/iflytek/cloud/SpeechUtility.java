/*
 * Stand-in for the iFlytek cloud speech SDK: the process-wide set-up the recognizer needs.
 * The "appid=..." parameters are accepted; no service is contacted.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility utility;

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility();
		return utility;
	}

	static synchronized SpeechUtility getUtility() {
		return utility;
	}
}
