/*
 * Passes the speech engine's init code to its owner's VoiceInputListener as a boolean, and does
 * nothing when that listener is null.
 */
package com.brabelio.exam.data;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {

	final VoiceInput owner;
	
	SpeechInitListener(VoiceInput voiceInput) {
		owner = voiceInput;
	}

	@Override
	public void onInit(int code) {
		if(owner.listener != null){
			// 0 means the engine initialized successfully
			owner.listener.onInitResult(code == 0);
		}
	}
}
