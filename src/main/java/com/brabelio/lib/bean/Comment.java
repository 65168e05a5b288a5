/*
 * Read-only holder for one question comment; only the author, the text and the time are exposed.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 题目的评论
 */
public class Comment implements Serializable {
	int id;
	int questionId;
	String username;
	String content;
	String addtime;

	public String getUsername() {
		return username;
	}

	public String getContent() {
		return content;
	}

	public String getAddtime() {
		return addtime;
	}
}
