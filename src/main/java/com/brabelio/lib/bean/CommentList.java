/*
 * Result carrying a question's comments, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentList extends Result {
	List<Comment> list = new ArrayList<Comment>();

	public List<Comment> getList() {
		return list;
	}
}
