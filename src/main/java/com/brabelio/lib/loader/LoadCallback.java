package com.brabelio.lib.loader;

/**
 * 所有异步加载回调的公共部分: 开始(what 0)与出错(what -1)由 AsyncLoader.interceptMessage 分发.
 */
public interface LoadCallback {
	/**
	 * Both run on the loader's handler thread, not the worker thread.
	 */
	void onStart(String msg);

	void onError(String msg);
}
