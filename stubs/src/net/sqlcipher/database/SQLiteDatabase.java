/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher.database). SQLCipher's native library
 * can't load on the JVM, so every call is handed on to android.database.sqlite.SQLiteDatabase,
 * which Robolectric runs. There is no encryption.
 */
package net.sqlcipher.database;

import android.database.Cursor;

public class SQLiteDatabase {
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
