/*
 * Stand-in for the iFlytek cloud speech SDK: receives the dialog's results (isLast on the final
 * one) or its error.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
