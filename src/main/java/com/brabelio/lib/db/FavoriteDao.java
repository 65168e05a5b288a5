/*
 * Queries and updates app_question_fav, where one row may be both a favorite and a wrong question;
 * id lists go to DaoSupport.executeForIds as comma-separated strings.
 */
package com.brabelio.lib.db;

import com.brabelio.lib.bean.QFav;

import java.util.List;

/**
 * 收藏与错题表 app_question_fav: fav=1 为收藏, error_exercise=1 为错题.
 */
public class FavoriteDao {

	/** 收藏的题目 */
	public static List<QFav> getFavorites() {
		return DaoSupport.query(QFav.class, "SELECT * FROM app_question_fav WHERE fav = 1 ORDER BY id");
	}

	/** 已经上传的收藏取消收藏标记, 不是错题的记录删除; ids 如 "5,9" */
	public static void deleteByIds(String commaIds) {
		DaoSupport.executeForIds("UPDATE app_question_fav SET fav = 0", commaIds);
		// Runs after the fav reset, and its condition keeps rows still marked as wrong questions.
		DaoSupport.executeForIds("DELETE FROM app_question_fav WHERE error_exercise = 0", commaIds);
	}

	/** 错题上传后标记为已同步, ids 如 "5,9" */
	public static void markSynced(String commaIds) {
		DaoSupport.executeForIds("UPDATE app_question_fav SET sync = 1", commaIds);
	}

	/** 还没有同步的错题 */
	public static List<QFav> getWrongQuestions() {
		return DaoSupport.query(QFav.class, "SELECT * FROM app_question_fav WHERE error_exercise = 1 AND sync = 0 ORDER BY id");
	}
}
