/*
 * Stand-in for the iFlytek cloud speech SDK: a recognition error (SDK code and description).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
	private final String description;

	public SpeechError(int code, String description) {
		super(code + ": " + description);
		this.description = description;
	}

	public String getErrorDescription() {
		return description;
	}
}
