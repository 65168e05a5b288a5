/*
 * Writes to Android's log under one tag: log and debug both write at debug level, and info writes
 * at info level.
 */
package com.brabelio.lib.util;

import android.util.Log;

/**
 * 日志输出.
 */
public class LogUtil {
	private static final String TAG = "exam";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}
}
