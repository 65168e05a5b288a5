/*
 * Result carrying a list of Simple entries, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单信息列表(如最近的购买记录)
 */
public class SimpleList extends Result {
	List<Simple> list = new ArrayList<Simple>();

	public List<Simple> getList() {
		return list;
	}
}
