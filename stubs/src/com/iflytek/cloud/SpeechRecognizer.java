package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the iFlytek cloud speech SDK: the recognizer engine. As in the SDK it is only
 * created after SpeechUtility.createUtility (else null), reports its init result to the
 * InitListener on the main thread, and keeps the parameters set on it ("params" with null clears
 * them all).
 */
public class SpeechRecognizer {
	private final HashMap<String, String> parameters = new HashMap<String, String>();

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
		if ("params".equals(key) && value == null) {
			parameters.clear();
		} else if (value == null) {
			parameters.remove(key);
		} else {
			parameters.put(key, value);
		}
		return true;
	}
}
