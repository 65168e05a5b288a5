/*
 * Result carrying a list of sign-ins, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录列表
 */
public class SigninList extends Result {
	List<Signin> list = new ArrayList<Signin>();

	public List<Signin> getList() {
		return list;
	}
}
