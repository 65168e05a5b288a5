/*
 * Reads and writes app_question and keeps the wrong-question mark in app_question_fav in step with
 * it. getQuestion adds the mark and the latest note through subqueries, and update writes the
 * statistics and adds the mark when needed. saveAll and saveErrorProne each store downloaded
 * questions in a single transaction.
 */
package com.brabelio.lib.dao;

import com.brabelio.lib.bean.Question;
import com.brabelio.lib.db.DaoSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 题目表 app_question; 错题标记保存在 app_question_fav.error_exercise, 笔记在 app_note.
 */
public class QuestionDao {

	/** 按题目ID查询, 同时带上错题标记与笔记; 没有时返回 null */
	public static Question getQuestion(int id) {
		return DaoSupport.queryOne(Question.class, "SELECT q.*,"
				+ " (SELECT max(error_exercise) FROM app_question_fav WHERE question_id = q.id) AS error_exercise,"
				+ " (SELECT noteContent FROM app_note WHERE questionId = q.id AND delFlag = 0 ORDER BY updatedAt DESC LIMIT 1) AS noteContent"
				+ " FROM app_question q WHERE q.id = ?", String.valueOf(id));
	}

	/** 保存做题统计; 做错的题(error_exercise=1)还不是错题时记入错题 */
	public static void update(Question question) {
		// Every field that matches a column is written, including ones the caller did not change.
		DaoSupport.update("app_question", DaoSupport.values("app_question", question), "id = ?", question.getId());
		// This runs only when the question is newly wrong. If a fav row already has error_exercise
		// 1, nothing more is written, so err_time keeps its first value.
		if (question.getError_exercise() == 1 && DaoSupport.queryInt("SELECT count(*) FROM app_question_fav"
				+ " WHERE question_id = ? AND error_exercise = 1", String.valueOf(question.getId())) == 0) {
			Map<String, Object> fav = new LinkedHashMap<String, Object>();
			fav.put("error_exercise", 1);
			fav.put("err_time", System.currentTimeMillis());
			fav.put("sync", 0);
			// An existing fav row is updated in place, which leaves its fav columns untouched;
			// otherwise a new row is inserted with question_id added.
			if (DaoSupport.queryInt("SELECT count(*) FROM app_question_fav WHERE question_id = ?",
					String.valueOf(question.getId())) > 0) {
				DaoSupport.update("app_question_fav", fav, "question_id = ?", question.getId());
			} else {
				fav.put("question_id", question.getId());
				DaoSupport.insert("app_question_fav", fav, false);
			}
		}
	}

	/** 保存服务器返回的易错题: 已有的题只更新全体用户的对错统计, 没有的题整条保存 */
	public static void saveErrorProne(final List<Question> questions) {
		DaoSupport.inTransaction(new Runnable() {
			@Override
			public void run() {
				for (Question question : questions) {
					if (DaoSupport.queryInt("SELECT count(*) FROM app_question WHERE id = ?",
							String.valueOf(question.getId())) > 0) {
						Map<String, Object> rate = new LinkedHashMap<String, Object>();
						rate.put("all_right_times", question.getAll_right_times());
						rate.put("all_error_times", question.getAll_error_times());
						rate.put("all_error_rate", question.getAll_error_rate());
						DaoSupport.update("app_question", rate, "id = ?", question.getId());
					} else {
						DaoSupport.insert("app_question", DaoSupport.values("app_question", question), false);
					}
				}
			}
		});
	}

	/** 删除一个分类下的题目 */
	public static void clearCategory(int catId) {
		DaoSupport.db().execSQL("DELETE FROM app_question WHERE catId = ?", new Object[] { catId });
	}

	/** 保存下载的一页题目, 相同ID的题目被替换 */
	public static void saveAll(final List<Question> questions) {
		DaoSupport.inTransaction(new Runnable() {
			@Override
			public void run() {
				for (Question question : questions) {
					// INSERT OR REPLACE removes the old row and writes a new one, so a replaced
					// question's local counts become whatever the download holds.
					DaoSupport.insert("app_question", DaoSupport.values("app_question", question), true);
				}
			}
		});
	}

	/** 题干中包含关键字的题目个数 */
	public static int countBySubject(String keyword) {
		// The keyword is wrapped in % on both sides, so a subject containing it anywhere matches.
		return DaoSupport.queryInt("SELECT count(*) FROM app_question WHERE subject LIKE ?", "%" + keyword + "%");
	}

	/** 清除全部题目缓存 */
	public static void deleteAll() {
		DaoSupport.db().execSQL("DELETE FROM app_question");
	}
}
