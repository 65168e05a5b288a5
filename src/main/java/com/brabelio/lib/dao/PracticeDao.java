/*
 * Stores answer records in app_practice, lists the ones with sync 0 for upload, and deletes them
 * by id once they are uploaded.
 */
package com.brabelio.lib.dao;

import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.db.DaoSupport;

import java.util.List;
import java.util.Map;

/**
 * 做题记录表 app_practice.
 */
public class PracticeDao {

	/** 某道题在某种练习(practice_type)中最近的做题记录, 没有时返回 null */
	public static Practice getPractice(int questionId, int practiceType) {
		// Both time and id sort descending, so of two records with the same time the one inserted
		// later wins.
		return DaoSupport.queryOne(Practice.class, "SELECT * FROM app_practice WHERE question_id = ?"
				+ " AND practice_type = ? AND del_flag = 0 ORDER BY time DESC, id DESC LIMIT 1",
				String.valueOf(questionId), String.valueOf(practiceType));
	}

	/** 记录一次做题 */
	public static void save(Practice practice) {
		Map<String, Object> values = DaoSupport.values("app_practice", practice);
		values.remove("id"); // id 由数据库生成
		DaoSupport.insert("app_practice", values, false);
	}

	/** 还没有云备份的做题记录 */
	public static List<Practice> getRecords() {
		return DaoSupport.query(Practice.class, "SELECT * FROM app_practice WHERE sync = 0 AND del_flag = 0 ORDER BY id");
	}

	/** 删除已经云备份的记录, ids 如 "3,7" */
	public static void deleteByIds(String commaIds) {
		// The statement has no WHERE, so executeForIds appends WHERE id IN (...); null or blank
		// ids do nothing.
		DaoSupport.executeForIds("DELETE FROM app_practice", commaIds);
	}

	/** 清理已同步或已标记删除的记录 */
	public static void cleanUp() {
		DaoSupport.db().execSQL("DELETE FROM app_practice WHERE sync = 1 OR del_flag = 1");
	}
}
