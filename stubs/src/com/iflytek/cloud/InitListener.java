/*
 * Stand-in for the iFlytek cloud speech SDK (not available off-device): engine init callback.
 */
package com.iflytek.cloud;

public interface InitListener {
	/** 0 means the engine initialized successfully. */
	void onInit(int code);
}
