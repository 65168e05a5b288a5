package com.brabelio.lib.dao;

import static org.junit.Assert.assertEquals;

import com.brabelio.lib.bean.Category;
import com.brabelio.lib.bean.QFav;
import com.brabelio.lib.bean.Question;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.DaoSupport;
import com.brabelio.lib.db.FavoriteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

	private static Question question(int id, int catId) {
		Question q = new Question();
		q.setId(id);
		q.setCatId(catId);
		q.setTypeId(1);
		return q;
	}

	/** 做错后 update: 错题记在 app_question_fav.error_exercise, 只是收藏的题不算错题; 已同步的错题不再上传 */
	@Test
	public void wrongAnswerIsStoredAsWrongQuestion() {
		QuestionDao.saveAll(Arrays.asList(question(1, 1), question(2, 1)));
		DaoSupport.db().execSQL("INSERT INTO app_question_fav (question_id, fav) VALUES (?, ?)", new Object[] { 2, 1 });

		Question q = QuestionDao.getQuestion(1);
		q.setWrong_times(q.getWrong_times() + 1);
		q.setError_exercise(1);
		QuestionDao.update(q);
		QuestionDao.update(q);

		List<QFav> wrongs = FavoriteDao.getWrongQuestions();
		assertEquals(1, wrongs.size());
		assertEquals(1, wrongs.get(0).getQuestion_id());
		assertEquals(1, QuestionDao.getQuestion(1).getError_exercise());
		assertEquals(1, QuestionDao.getQuestion(1).getWrong_times());
		assertEquals(2, FavoriteDao.getFavorites().get(0).getQuestion_id());

		// 上传后标记已同步, 不再上传; 之后再保存这道题(带着错题标记)也不再排队上传
		FavoriteDao.markSynced(String.valueOf(wrongs.get(0).getId()));
		assertEquals(0, FavoriteDao.getWrongQuestions().size());
		QuestionDao.update(q);
		assertEquals(0, FavoriteDao.getWrongQuestions().size());
	}

	/** 服务器的分类版本变高时, 本地版本不变, countUpdates 发现更新 */
	@Test
	public void newerCategoryVersionCountsAsUpdate() {
		Category c = new Category();
		c.setId(5);
		c.setVersion(1);
		CategoryDao.saveAll(Arrays.asList(c));
		assertEquals(0, CategoryDao.countUpdates());
		c.setVersion(2);
		CategoryDao.saveAll(Arrays.asList(c));
		assertEquals(1, CategoryDao.countUpdates());
		assertEquals(1, CategoryDao.getAll().get(0).getVersion());
	}
}
