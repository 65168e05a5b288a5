/*
 * Small helpers that test values for emptiness, parse numbers with a fallback and read a stream
 * into text.
 */
package com.brabelio.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 值的转换与判断.
 */
public class ValueUtil {

	/** null 或去掉空白后为空的值 */
	public static boolean isEmpty(Object value) {
		// Any object is tested through its toString(), so text that is only whitespace counts as
		// empty.
		return value == null || value.toString().trim().length() == 0;
	}

	/** 转成整数, 无法转换时为 0 */
	public static int toInt(Object value) {
		try {
			// null, "1.5" and "abc" all end in the catch and give 0, while " 12 " gives 12.
			return Integer.parseInt(value.toString().trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static float toFloat(String value, float defaultValue) {
		try {
			return Float.parseFloat(value.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/** 读完输入流并关闭, 按 UTF-8 转成字符串 */
	public static String readString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// Reading stops at the end of the stream, and the finally block closes the stream even
			// when a read throws.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
