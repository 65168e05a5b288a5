/*
 * Holds one note row, filled by DaoSupport. NoteDao saves lists of these, replacing rows with the
 * same id, and reads back the latest undeleted note for a question.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 题目笔记, 字段与 app_note 表一致.
 */
public class Note implements Serializable {
	int id;
	int appId;
	int questionId;
	String noteContent;
	String noteCategory;
	long updatedAt;
	long createdAt;
	int delFlag;

	public void setId(int id) {
		this.id = id;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getNoteContent() {
		return noteContent;
	}

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}
}
