package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek cloud speech SDK: the process-wide set-up the recognizer needs.
 * Remembers the "appid=..." parameters; no service is contacted.
 */
public class SpeechUtility {
	private static SpeechUtility utility;
	final String params;

	private SpeechUtility(String params) {
		this.params = params;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(params);
		return utility;
	}

	static synchronized SpeechUtility getUtility() {
		return utility;
	}
}
