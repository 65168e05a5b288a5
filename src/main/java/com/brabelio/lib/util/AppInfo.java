/*
 * Reads the app's display label from its application info through the package manager.
 */
package com.brabelio.lib.util;

import android.content.Context;

/**
 * 应用信息.
 */
public class AppInfo {

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
