/*
 * Application object that opens the SQLCipher database in onCreate and keeps it in a static field
 * for the DAOs. It also holds the logged-in user on the instance.
 */
package com.brabelio.lib.core;

import android.app.Application;

import com.brabelio.exam.data.ExamDatabaseHelper;
import com.brabelio.lib.bean.UserInfo;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 应用全局对象: 启动时打开数据库, 保存当前登陆的用户.
 */
public class AppContext extends Application {
	/** 数据库版本, 与 ExamDatabaseHelper.onUpgrade 的最后一步对应 */
	public static final int DB_VERSION = 410;

	private static SQLiteDatabase database;
	private UserInfo loginUser;

	@Override
	public void onCreate() {
		super.onCreate();
		// The package name is passed to SQLCipher's getWritableDatabase as the key, and
		// getDatabase returns null until this has run.
		database = new ExamDatabaseHelper(this, "exam.db", null, DB_VERSION).getWritableDatabase(getPackageName());
	}

	/** 供各个 DAO 使用的数据库 */
	public static SQLiteDatabase getDatabase() {
		return database;
	}

	public UserInfo getLoginUser() {
		return loginUser;
	}

	public void setLoginUser(UserInfo user) {
		this.loginUser = user;
	}

	/** 资源包解压后存放的目录名(在 files 目录下) */
	public String getResourceDirName() {
		return "resource";
	}
}
