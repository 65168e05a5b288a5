/*
 * Maps between database rows and beans by matching column names to field names through reflection,
 * walking up the superclasses. query builds beans from a cursor and values collects field values
 * for a table's columns. insert and update turn such maps into parameterised SQL, and all of them
 * use the static database held by AppContext.
 */
package com.brabelio.lib.db;

import android.database.Cursor;

import com.brabelio.lib.core.AppContext;

import net.sqlcipher.database.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DAO 公用方法: bean 的字段名与表的列名一致, 按名字在数据行与 bean 之间转换.
 * SQL 中的值一律作为参数传入.
 */
public class DaoSupport {
	/**
	 * Column sets per table, filled on first use and kept for the life of the process.
	 */
	private static final Map<String, Set<String>> tableColumns = new ConcurrentHashMap<String, Set<String>>();

	public static SQLiteDatabase db() {
		return AppContext.getDatabase();
	}

	/** 查询, 每一行转成一个 cls 对象(同名字段赋值) */
	public static <T> List<T> query(Class<T> cls, String sql, String... args) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				// The bean class needs a no-argument constructor; any reflection failure is
				// rethrown as IllegalStateException, and the cursor still closes.
				T bean = cls.getDeclaredConstructor().newInstance();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Columns with no matching non-static field, such as aliases the bean does not
					// declare, are skipped.
					Field field = findField(cls, cursor.getColumnName(i));
					if (field != null) {
						readColumn(bean, field, cursor, i);
					}
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/** 查询第一行, 没有时返回 null */
	public static <T> T queryOne(Class<T> cls, String sql, String... args) {
		List<T> list = query(cls, sql, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 第一行第一列的整数值, 没有数据时为 0 */
	public static int queryInt(String sql, String... args) {
		Cursor cursor = db().rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** 第一行第一列的字符串, 没有数据时为 null */
	public static String queryString(String sql, String... args) {
		Cursor cursor = db().rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** bean 中与表的列同名的字段及其值 */
	public static Map<String, Object> values(String table, Object bean) {
		Set<String> columns = columns(table);
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		try {
			// Subclass fields are seen first, and containsKey keeps them over superclass fields
			// with the same name; inherited Result fields count too if the table has those
			// columns.
			for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (columns.contains(field.getName()) && !values.containsKey(field.getName())
							&& !Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						values.put(field.getName(), field.get(bean));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/** 插入一行; replace 为 true 时主键相同的旧行被替换 */
	public static void insert(String table, Map<String, Object> values, boolean replace) {
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String name : values.keySet()) {
			// Names are double-quoted so reserved words work as column names. The values follow
			// the same order as the names because both come from iterating the same map.
			names.append(names.length() > 0 ? "," : "").append('"').append(name).append('"');
			marks.append(marks.length() > 0 ? ",?" : "?");
		}
		db().execSQL((replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ") + table
				+ " (" + names + ") VALUES (" + marks + ")", values.values().toArray());
	}

	/** 更新符合 where 的行 */
	public static void update(String table, Map<String, Object> values, String where, Object... whereArgs) {
		StringBuilder sets = new StringBuilder();
		// SET values come first and the where arguments after, matching the order of ? in the
		// statement. For example, {a:1, b:2} with "id = ?" and 9 gives the arguments [1, 2, 9].
		List<Object> args = new ArrayList<Object>(values.values());
		for (String name : values.keySet()) {
			sets.append(sets.length() > 0 ? "," : "").append('"').append(name).append("\"=?");
		}
		for (Object arg : whereArgs) {
			args.add(arg);
		}
		db().execSQL("UPDATE " + table + " SET " + sets + " WHERE " + where, args.toArray());
	}

	/** 对 id 在逗号分隔列表(如 "3,7")中的行执行 sql(DELETE 或 UPDATE, 可带 WHERE 条件) */
	public static void executeForIds(String sql, String commaIds) {
		if (commaIds == null || commaIds.trim().length() == 0) {
			return;
		}
		String[] ids = commaIds.split(",");
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[ids.length];
		for (int i = 0; i < ids.length; i++) {
			marks.append(i > 0 ? ",?" : "?");
			// Each id is trimmed and parsed as a long, so "3, 7" works while a non-numeric entry
			// throws NumberFormatException before anything runs.
			args[i] = Long.parseLong(ids[i].trim());
		}
		// The test looks for " WHERE " with spaces on both sides. For example, "DELETE FROM t"
		// with "3,7" becomes DELETE FROM t WHERE id IN (?,?).
		db().execSQL(sql + (sql.contains(" WHERE ") ? " AND" : " WHERE") + " id IN (" + marks + ")", args);
	}

	/** 在一个事务中保存 */
	public static void inTransaction(Runnable work) {
		db().beginTransaction();
		try {
			work.run();
			// This is reached only if work finishes without throwing; otherwise endTransaction
			// rolls everything back.
			db().setTransactionSuccessful();
		} finally {
			db().endTransaction();
		}
	}

	private static Set<String> columns(String table) {
		Set<String> columns = tableColumns.get(table);
		if (columns == null) {
			// LIMIT 0 returns no rows but still reports the column names.
			Cursor cursor = db().rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
			try {
				columns = new HashSet<String>();
				for (String name : cursor.getColumnNames()) {
					columns.add(name);
				}
			} finally {
				cursor.close();
			}
			tableColumns.put(table, columns);
		}
		return columns;
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				// A static field with the column's name ends the search instead of looking further
				// up in the superclasses.
				if (Modifier.isStatic(field.getModifiers())) {
					return null;
				}
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// 到父类中找
			}
		}
		return null;
	}

	private static void readColumn(Object bean, Field field, Cursor cursor, int i) throws IllegalAccessException {
		Class<?> type = field.getType();
		// Only these five types are filled; fields of any other type, such as boolean, keep their
		// default values.
		if (type == int.class) {
			field.setInt(bean, cursor.getInt(i));
		} else if (type == long.class) {
			field.setLong(bean, cursor.getLong(i));
		} else if (type == float.class) {
			field.setFloat(bean, cursor.getFloat(i));
		} else if (type == double.class) {
			field.setDouble(bean, cursor.getDouble(i));
		} else if (type == String.class) {
			field.set(bean, cursor.getString(i));
		}
	}
}
