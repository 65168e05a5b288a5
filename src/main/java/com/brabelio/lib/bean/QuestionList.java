/*
 * Result carrying a page of questions, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目列表
 */
public class QuestionList extends Result {
	List<Question> list = new ArrayList<Question>();

	public List<Question> getList() {
		return list;
	}
}
