/*
 * Stores download tasks in a table named DownloadTask5 inside a private SQLite database file,
 * using the generic helpers of AbstractDao. The constructor opens the file and creates the table
 * if it is absent. Each public method calls open first, so a handle closed earlier is reopened
 * before it passes the fixed table name to an inherited insert, update, query or delete helper.
 * The base class converts rows through toContentValues and fromCursor, which forward to
 * taskToValues and cursorToTask. All public methods and base helpers are synchronized on the
 * instance.
 */
package com.iflytek.voiceads.update.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * 操作下载的任务
 */
public class DownloadTaskDao extends AbstractDao {

    public DownloadTaskDao(Context context) {
        // This string becomes the database file name opened by AbstractDao.open; the table name
        // DownloadTask5 is passed separately to every data call.
        super(context, "donwload_task.db");
        open(context);
        // If open failed, execSql returns false and the table is not created.
        execSql("CREATE TABLE IF NOT EXISTS DownloadTask5 ( id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT, type INTEGER, url TEXT NOT NULL, title TEXT, retry_cnt INTEGER, view INTEGER, specified_path TEXT, file_path TEXT, mime_type TEXT, status INTEGER, error_code INTEGER, total_length INTEGER, current_length INTEGER, visibility INTEGER, foreground INTEGER, delete_db INTEGER, cover INTEGER, range INTEGER, etag TEXT, additional_info TEXT, post_data BLOB)");
    }

    /**
     * 将DownloadTask对象封装成ContentValues，用于数据库插入和更新操作
     */
    protected ContentValues taskToValues(DownloadTask task) {
        // The id column is never written, so inserts get an autoincremented key and updates leave
        // the key unchanged.
        ContentValues cv = null;

        // A null task yields null, which makes insert and updateRow return -1.
        if (task != null) {
            cv = new ContentValues();

            cv.put("type", task.type);
            cv.put("url", task.url);
            cv.put("post_data", task.postData);
            cv.put("file_path", task.filePath);
            cv.put("specified_path", task.specifiedPath);
            cv.put("mime_type", task.mimeType);
            cv.put("status", task.status);
            cv.put("error_code", task.errorCode);
            cv.put("total_length", task.totalLength);
            cv.put("current_length", task.currentLength);
            cv.put("visibility", task.visibility);
            cv.put("etag", task.etag);
            cv.put("title", task.title);
            cv.put("view", task.view);
            cv.put("range", task.range);
            cv.put("delete_db", task.deleteDb);
            cv.put("retry_cnt", task.retryCount);
            cv.put("additional_info", task.additionalInfo);
            cv.put("delete_db", task.deleteDb);
            cv.put("cover", task.cover);
            cv.put("foreground", task.foreground);
            cv.put("specified_path", task.specifiedPath);
        }

        return cv;
    }

    @Override
    protected ContentValues toContentValues(Object object) {
        return taskToValues((DownloadTask) object);
    }

    /**
     * 将cursor封装DownloadTask，用于数据查询结果返回时的处理
     */
    protected DownloadTask cursorToTask(Cursor cur) {
        DownloadTask task = null;
        if (cur != null) {
            // Columns are read by name, so getColumnIndexOrThrow throws IllegalArgumentException
            // if the table lacks any of them. Integer flag columns become true only when they hold
            // exactly 1, so a stored 0 or 2 reads as false.
            task = new DownloadTask(cur.getInt(cur
                    .getColumnIndexOrThrow("id")), cur.getInt(cur
                    .getColumnIndexOrThrow("type")), cur
                    .getString(cur
                            .getColumnIndexOrThrow("title")),
                    cur.getString(cur
                            .getColumnIndexOrThrow("url")), cur
                    .getString(cur
                            .getColumnIndexOrThrow("file_path")),
                    cur.getString(cur
                            .getColumnIndexOrThrow("specified_path")),
                    cur.getString(cur
                            .getColumnIndexOrThrow("mime_type")),
                    cur.getInt(cur
                            .getColumnIndexOrThrow("status")),
                    cur.getInt(cur
                            .getColumnIndexOrThrow("error_code")),
                    cur.getInt(cur
                            .getColumnIndexOrThrow("total_length")),
                    cur.getInt(cur
                            .getColumnIndexOrThrow("current_length")),
                    cur.getInt(cur.getColumnIndexOrThrow("visibility")) == 1,
                    cur.getString(cur
                            .getColumnIndexOrThrow("etag")),
                    cur.getInt(cur
                            .getColumnIndexOrThrow("retry_cnt")),
                    cur.getInt(cur.getColumnIndexOrThrow("foreground")) == 1,
                    cur.getInt(cur.getColumnIndexOrThrow("view")) == 1,
                    cur.getInt(cur.getColumnIndexOrThrow("range")) == 1,
                    cur.getInt(cur.getColumnIndexOrThrow("cover")) == 1,
                    cur.getInt(cur.getColumnIndexOrThrow("delete_db")) == 1,
                    cur.getString(cur
                            .getColumnIndexOrThrow("additional_info")),
                    cur.getBlob(cur
                            .getColumnIndexOrThrow("post_data")));
        }
        return task;
    }

    @Override
    protected Object fromCursor(Cursor cursor) {
        return cursorToTask(cursor);
    }

    /**
     * 根据任务的url查找下载任务
     */
    public synchronized DownloadTask findByUrl(String url) {
        open(context);
        DownloadTask task = null;
        // The url is bound as a ? argument rather than joined into the clause.
        Cursor c = db.query("DownloadTask5",
                null, "url=?",
                new String[]{url}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                // Stops at the first row that maps to a task. cursorToTask returns null only for a
                // null cursor, so this is the first row with that url and any later rows with the
                // same url are ignored.
                do {
                    task = cursorToTask(c);
                } while (task == null && c.moveToNext());
            }
            c.close();
        }
        return task;
    }


    /**
     * 向数据中插入一个新的下载任务
     *
     * @param task 新加入的下载任务
     * @return 下载任务插入后的id，即主键
     */
    public synchronized long addTask(DownloadTask task) {
        open(context);
        // Returns the new row id, or -1 when the task is null or the insert fails.
        return insert(task, "DownloadTask5");
    }

    /**
     * 根据任务id删除一条下载任务信息
     */
    public synchronized int deleteTask(long id) {
        open(context);
        // Returns the number of rows deleted, which is 0 when no row has that id.
        return deleteById(id, "DownloadTask5");
    }

    /**
     * 更新一条下载任务信息
     */
    public synchronized int updateTask(DownloadTask task) {
        open(context);
        // The row is chosen by task.id, so a task whose id was never set from addTask's result
        // matches no row and 0 is returned; the task must not be null.
        return updateById(task, task.id, "DownloadTask5");
    }

    /**
     * 获取所有下载任务
     */
    public synchronized ArrayList<DownloadTask> getAllTasks() {
        open(context);
        // Returns null, not an empty list, when the table holds no tasks.
        return findAll("DownloadTask5");
    }


    /**
     * 查询一条下载任务信息
     */
    public synchronized DownloadTask getTask(long id) {
        open(context);
        // The cast is needed because this class extends the raw AbstractDao, so findById returns
        // Object; the result is null when no row has that id.
        return (DownloadTask) findById(id, "DownloadTask5");
    }

}
