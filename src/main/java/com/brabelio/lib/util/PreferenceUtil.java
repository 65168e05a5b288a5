/*
 * Reads and writes values in one private shared-preferences file named exam, which is fetched
 * again on each call.
 */
package com.brabelio.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的偏好设置.
 */
public class PreferenceUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("exam", Context.MODE_PRIVATE);
	}

	/**
	 * Returns defValue when the key has never been stored.
	 */
	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously on the calling thread, and its success result is dropped.
		prefs(context).edit().putBoolean(key, value).commit();
	}
}
