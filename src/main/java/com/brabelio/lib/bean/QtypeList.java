/*
 * Result carrying a list of question types, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 题型列表
 */
public class QtypeList extends Result {
	List<Qtype> list = new ArrayList<Qtype>();

	public List<Qtype> getList() {
		return list;
	}
}
