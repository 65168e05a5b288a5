/*
 * Base of the server result beans; total is the overall list size, which CouponListThread uses to
 * work out the page count.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 服务器返回结果的公共部分: 错误信息为空表示成功, total 为列表的总数.
 */
public class Result implements Serializable {
	String error_message;
	int total;

	public String getError_message() {
		return error_message;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

	public int getTotal() {
		return total;
	}
}
