/*
 * Result whose list of asks starts empty rather than null.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表
 */
public class AskList extends Result {
	List<Ask> list = new ArrayList<Ask>();

	public List<Ask> getList() {
		return list;
	}
}
