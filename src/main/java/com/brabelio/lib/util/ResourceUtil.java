/*
 * Looks up a string resource by name at run time, returning an empty string when no string has
 * that name.
 */
package com.brabelio.lib.util;

import android.content.Context;

/**
 * 按名字读取资源.
 */
public class ResourceUtil {

	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}
}
