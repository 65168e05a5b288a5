/*
 * Stores categories in app_category and tracks whether their questions need downloading by
 * comparing the server version, kept in newVersion, with the local version.
 */
package com.brabelio.lib.db;

import com.brabelio.lib.bean.Category;

import java.util.List;
import java.util.Map;

/**
 * 题目分类表 app_category. version 是本地题目的版本, newVersion 是服务器上的版本.
 */
public class CategoryDao {

	/** 某个父分类下的分类 */
	public static List<Category> listByParent(int parentId) {
		return DaoSupport.query(Category.class, "SELECT * FROM app_category WHERE parentId = ? ORDER BY id",
				String.valueOf(parentId));
	}

	/** 全部分类 */
	public static List<Category> getAll() {
		return DaoSupport.query(Category.class, "SELECT * FROM app_category ORDER BY id");
	}

	/** 有新版本题目的分类个数 */
	public static int countUpdates() {
		// Becomes nonzero after saveAll raises newVersion above the local version of any category.
		return DaoSupport.queryInt("SELECT count(*) FROM app_category WHERE newVersion > version");
	}

	/** 分类的题目已下载为服务器上的版本 */
	public static void markUpdated(int catId) {
		// Call this after a category's questions are downloaded, so countUpdates stops counting
		// that category.
		DaoSupport.db().execSQL("UPDATE app_category SET version = newVersion WHERE id = ?", new Object[] { catId });
	}

	/**
	 * 保存服务器返回的分类. 已有的分类保留本地的 version, 服务器的版本记入 newVersion,
	 * 这样 countUpdates 能发现需要更新的分类.
	 */
	public static void saveAll(final List<Category> categories) {
		DaoSupport.inTransaction(new Runnable() {
			@Override
			public void run() {
				for (Category category : categories) {
					Map<String, Object> values = DaoSupport.values("app_category", category);
					// A new category with version 3 and newVersion 0 is stored with newVersion 3,
					// so it is not counted as an update. An existing one with local version 2 and
					// server version 5 keeps 2 and gets newVersion 5.
					values.put("newVersion", Math.max(category.getNewVersion(), category.getVersion()));
					if (DaoSupport.queryInt("SELECT count(*) FROM app_category WHERE id = ?",
							String.valueOf(category.getId())) > 0) {
						values.remove("version");
						DaoSupport.update("app_category", values, "id = ?", category.getId());
					} else {
						DaoSupport.insert("app_category", values, false);
					}
				}
			}
		});
	}
}
