/*
 * Base for SQLCipher database helpers that passes the name, cursor factory and schema version
 * straight to SQLiteOpenHelper. Subclasses supply the create and upgrade steps.
 */
package com.brabelio.lib.util;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 加密数据库的打开帮助类.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

	public BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
