/*
 * Reads and writes notes in app_note through DaoSupport.
 */
package com.brabelio.lib.dao;

import com.brabelio.lib.bean.Note;
import com.brabelio.lib.db.DaoSupport;

import java.util.List;

/**
 * 笔记表 app_note.
 */
public class NoteDao {

	/** 某道题最近更新的笔记, 没有时返回 null */
	public static Note getNote(int questionId) {
		// delFlag = 0 skips notes that are marked deleted.
		return DaoSupport.queryOne(Note.class, "SELECT * FROM app_note WHERE questionId = ? AND delFlag = 0"
				+ " ORDER BY updatedAt DESC LIMIT 1", String.valueOf(questionId));
	}

	/** 保存从服务器同步的笔记, 相同ID的笔记被替换 */
	public static void saveAll(final List<Note> notes) {
		// One transaction covers the whole list, so an exception on any note rolls back all of
		// them.
		DaoSupport.inTransaction(new Runnable() {
			@Override
			public void run() {
				for (Note note : notes) {
					DaoSupport.insert("app_note", DaoSupport.values("app_note", note), true);
				}
			}
		});
	}
}
