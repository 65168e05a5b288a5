package com.brabelio.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.SQLException;

import com.brabelio.exam.data.ExamDatabaseHelper;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.NoteDao;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.dao.QuestionDao;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamDatabaseTest {

	/** 新安装: AppContext 打开的数据库有 DAO 查询的每张表和每一列 */
	@Test
	public void freshInstallAnswersEveryDaoQuery() {
		assertNull(QuestionDao.getQuestion(1));
		assertNull(PracticeDao.getPractice(1, 1));
		assertTrue(PracticeDao.getRecords().isEmpty());
		assertNull(NoteDao.getNote(1));
		assertTrue(CategoryDao.listByParent(0).isEmpty());
		assertTrue(CategoryDao.getAll().isEmpty());
		assertEquals(0, CategoryDao.countUpdates());
		assertNull(ConfigDao.getValue("videoapp"));
		assertEquals(0, NoticeDao.getUnreadCount());
		assertTrue(FavoriteDao.getFavorites().isEmpty());
		assertTrue(FavoriteDao.getWrongQuestions().isEmpty());
	}

	/** 从 409 升级: app_question 被重建(清空), 其它表的数据保留 */
	@Test
	public void upgradeFrom409RebuildsQuestions() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		SQLiteDatabase old = open(app, "old.db", 409);
		old.execSQL("INSERT INTO app_question (id, typeId, catId) VALUES (?, ?, ?)", new Object[] { 1, 1, 1 });
		old.execSQL("INSERT INTO app_config (config_name, config_value) VALUES (?, ?)", new Object[] { "k", "v" });

		SQLiteDatabase db = open(app, "old.db", AppContext.DB_VERSION);
		assertEquals(0, count(db, "app_question"));
		assertEquals(1, count(db, "app_config"));
	}

	/** 老版本的表按各步升级补齐: 1 没有通知表, 30 升到 31 时建了考试记录表, 再升到当前版本 */
	@Test
	public void upgradeFromOldVersionsBuildsEveryTable() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		SQLiteDatabase v1 = open(app, "v1.db", 1);
		v1.execSQL("DROP TABLE app_notice");
		v1.execSQL("DROP TABLE app_note");
		v1.execSQL("DROP TABLE app_question_fav");
		assertEquals(0, count(open(app, "v1.db", AppContext.DB_VERSION), "app_notice"));

		SQLiteDatabase v30 = open(app, "v30.db", 30);
		v30.execSQL("DROP TABLE exam_history");
		v30.execSQL("DROP TABLE app_question_fav");
		assertEquals(0, count(open(app, "v30.db", 31), "exam_history"));
		assertEquals(0, count(open(app, "v30.db", AppContext.DB_VERSION), "app_question_fav"));
	}

	/** 某一步失败时整个升级回滚, 版本号不变, 下次打开再升级 */
	@Test
	public void failedUpgradeKeepsTheOldVersion() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// app_question_fav 已存在, 402 之后那一步建表失败
		open(app, "v402.db", 402).execSQL("INSERT INTO app_question (id, typeId, catId) VALUES (?, ?, ?)", new Object[] { 1, 1, 1 });
		assertThrows(SQLException.class, () -> open(app, "v402.db", AppContext.DB_VERSION));
		SQLiteDatabase db = open(app, "v402.db", 402);
		assertEquals(1, count(db, "app_question"));
		Cursor cursor = db.rawQuery("PRAGMA user_version", null);
		cursor.moveToFirst();
		assertEquals(402, cursor.getInt(0));
		cursor.close();
	}

	private static SQLiteDatabase open(AppContext app, String name, int version) {
		return new ExamDatabaseHelper(app, name, null, version).getWritableDatabase("");
	}

	private static int count(SQLiteDatabase db, String table) {
		Cursor cursor = db.rawQuery("SELECT count(*) FROM " + table, null);
		cursor.moveToFirst();
		int n = cursor.getInt(0);
		cursor.close();
		return n;
	}
}
