/*
 * Stand-in for the iFlytek cloud speech SDK: the recognizer engine. As in the SDK it is only
 * created after SpeechUtility.createUtility (else null), reports its init result to the
 * InitListener on the main thread; the parameters set on it are accepted.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		if (SpeechUtility.getUtility() == null) {
			return null;
		}
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return recognizer;
	}

	public boolean setParameter(String key, String value) {
		return true;
	}
}
