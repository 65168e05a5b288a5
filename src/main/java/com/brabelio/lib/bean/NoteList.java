/*
 * Result carrying a list of notes, starting with an empty list.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记列表
 */
public class NoteList extends Result {
	List<Note> list = new ArrayList<Note>();

	public List<Note> getList() {
		return list;
	}
}
