/*
 * Read-only holder for one ask-list entry. Its package-private fields have getters only, and no
 * constructor sets them.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 问答列表中的一条提问.
 */
public class Ask implements Serializable {
	int id;
	String title;
	String content;
	String username;
	String addtime;
	int answer_count;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUsername() {
		return username;
	}

	public String getAddtime() {
		return addtime;
	}

	public int getAnswer_count() {
		return answer_count;
	}
}
