/*
 * Builds the app's download address by appending its own package name as a query parameter.
 */
package com.brabelio.lib.web;

import android.content.Context;

/**
 * 应用的下载地址.
 */
public class ApkLink {

	public static String getUrl(Context context) {
		return "https://api.exam-app.example/?g=android&m=soft&a=apk&package=" + context.getPackageName();
	}
}
