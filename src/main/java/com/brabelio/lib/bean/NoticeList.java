/*
 * Result carrying a list of notices, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */
public class NoticeList extends Result {
	List<Notice> list = new ArrayList<Notice>();

	public List<Notice> getList() {
		return list;
	}
}
