/*
 * toString returns content itself, which is null when it was never set.
 */
package com.brabelio.lib.bean;

/**
 * 只带一段内容的结果, 如上传后服务器返回的记录数或最近的购买信息.
 */
public class Simple extends Result {
	String content;

	@Override
	public String toString() {
		return content;
	}
}
