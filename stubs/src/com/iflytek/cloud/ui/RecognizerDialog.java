/*
 * Stand-in for the iFlytek cloud speech SDK's listening dialog (no microphone or cloud service off
 * the device). What the user "says" is queued beforehand with queueSpeech(String...);
 * show() then answers on the main thread with one result per queued text, in the SDK's JSON
 * shape (sn counts from 1, ls and isLast true on the last, one ws entry per character), or, with
 * nothing queued, with the SDK's "no speech" error 10118.
 */
package com.iflytek.cloud.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import java.util.ArrayList;
import java.util.List;

public class RecognizerDialog {
	private static final List<String> queued = new ArrayList<String>();
	private RecognizerDialogListener listener;

	/**
	 * The init listener is never called here, unlike the SDK's dialog, which reports its engine's
	 * init result to it.
	 */
	public RecognizerDialog(Activity activity, InitListener initListener) {
	}

	/** Queues text for the next show(), each text one result (for tests and the start). */
	public static void queueSpeech(String... texts) {
		synchronized (queued) {
			for (String text : texts) {
				queued.add(text);
			}
		}
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		final List<String> texts;
		synchronized (queued) {
			texts = new ArrayList<String>(queued);
			queued.clear();
		}
		final RecognizerDialogListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (l == null) {
					return;
				}
				if (texts.isEmpty()) {
					l.onError(new SpeechError(10118, "您好像没有说话哦"));
					return;
				}
				for (int i = 0; i < texts.size(); i++) {
					boolean last = i == texts.size() - 1;
					l.onResult(new RecognizerResult(toJson(i + 1, last, texts.get(i))), last);
				}
			}
		});
	}

	private static String toJson(int sn, boolean last, String text) {
		StringBuilder sb = new StringBuilder("{\"sn\":" + sn + ",\"ls\":" + last + ",\"bg\":0,\"ed\":0,\"ws\":[");
		int i = 0;
		while (i < text.length()) {
			int end = text.offsetByCodePoints(i, 1);
			if (i > 0) {
				sb.append(',');
			}
			sb.append("{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"");
			for (char c : text.substring(i, end).toCharArray()) {
				if (c == '"' || c == '\\') {
					sb.append('\\').append(c);
				} else if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
			sb.append("\"}]}");
			i = end;
		}
		return sb.append("]}").toString();
	}
}
