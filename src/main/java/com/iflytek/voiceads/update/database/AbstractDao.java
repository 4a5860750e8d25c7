/*
 * Generic SQLite access for one object type T. Subclasses convert between T and ContentValues or a
 * Cursor row, and the base class wraps insert, update, query and delete around one shared
 * SQLiteDatabase handle. The constructor's name is used as the database file name when opening,
 * while each data method takes the table name separately. open must succeed before any data method
 * runs, because those methods use db without checking it.
 */
package com.iflytek.voiceads.update.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public abstract class AbstractDao<T> {
    protected Context context;
    protected String tableName;
    /**
     * Null until open succeeds; open replaces it after close.
     */
    protected SQLiteDatabase db;

    public AbstractDao(Context context, String tableName) {
        this.context = context;
        this.tableName = tableName;
    }

    /**
     * Does nothing when the handle was never opened or is already closed, so repeated calls and
     * the call from finalize do not fail.
     */
    public synchronized void close() {
        if (db != null && db.isOpen())
            db.close();
    }

    // Returns true when the database is already open or could be opened
    protected synchronized boolean open(Context context) {
        // Opens only when there is no usable handle, so calling this before every operation reuses
        // an open database. Mode 0 keeps the file private to the app. A null context or an
        // SQLiteException leaves db unchanged and returns false.
        if (db == null || !db.isOpen()) {
            try {
                if (context != null) {
                    db = context.openOrCreateDatabase(tableName, 0, null);
                    return true;
                }
            } catch (SQLiteException e) {
            }
            return false;
        }
        return true;
    }

    /**
     * Returns false both when no database is open and when the statement fails.
     */
    protected synchronized boolean execSql(String sql) {
        if ((db != null) && db.isOpen()) {
            try {
                db.execSQL(sql);
            } catch (SQLiteException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    protected synchronized long insert(T object, String tableName) {
        ContentValues values = toContentValues(object);
        // A null from toContentValues skips the insert and returns -1, the same value
        // SQLiteDatabase.insert returns on error.
        if (values != null) {
            long id = db.insert(tableName, null, values);
            return id;
        }
        return -1;
    }

    protected synchronized int updateRow(T object, String whereClause, String[] whereArgs, String tableName) {
        ContentValues values = toContentValues(object);
        if (values != null)
            return db.update(tableName, values, whereClause, whereArgs);
        return -1;
    }

    protected synchronized int updateById(T object, long rowId, String tableName) {
        // Builds a literal clause, e.g. rowId 7 gives id=7, so the table needs an integer id
        // column.
        return updateRow(object, "id=" + rowId, null, tableName);
    }

    protected synchronized ArrayList<T> queryAll(String selection, String[] selectionArgs, String tableName) {
        // Stays null when the query yields no rows, so an empty table gives null rather than an
        // empty list.
        ArrayList<T> rets = null;
        Cursor c = db.query(tableName, null, selection, selectionArgs,
                null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                rets = new ArrayList<T>();
                do {
                    T d = fromCursor(c);
                    // Rows that fromCursor maps to null are skipped.
                    if (d != null)
                        rets.add(d);
                } while (c.moveToNext());
            }
            c.close();
        }
        return rets;
    }

    protected synchronized ArrayList<T> findAll(String tableName) {
        return queryAll(null, null, tableName);
    }

    /**
     * Only the first matching row is converted; returns null when none matches.
     */
    protected synchronized T findById(long id, String tableName) {
        T ret = null;
        Cursor c = db.query(tableName, null, "id=" + id, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                ret = fromCursor(c);
            }
            c.close();
        }
        return ret;
    }

    protected synchronized int deleteRows(String whereClause, String[] whereArgs, String tableName) {
        // A null whereClause deletes every row; the result is the count of deleted rows.
        return db.delete(tableName, whereClause, whereArgs);
    }

    protected synchronized int deleteById(long id, String tableName) {
        return deleteRows("id=" + id, null, tableName);
    }

    protected abstract ContentValues toContentValues(T item);

    protected abstract T fromCursor(Cursor cursor);

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
