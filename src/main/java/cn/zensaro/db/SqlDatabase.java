/*
 * Wraps one SQLiteDatabase, taken from a SQLiteOpenHelper, with synchronous CRUD calls,
 * transaction helpers and Promise-based async variants. open is the only way to create an
 * instance, and because flags stays 0 it always asks the helper for the writable database. Each
 * async method chains onto a caller-supplied Promise: the database call runs on
 * singleThreadExecutor, a one-thread pool shared by every instance, so async work runs one job at
 * a time in submission order, and the outcome is then passed on through taskExecutor. Synchronous
 * methods run on the caller's thread and need open to have succeeded first.
 */
package cn.zensaro.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.zensaro.core.task.Promise;
import cn.zensaro.core.task.PromiseExecutors;
import cn.zensaro.core.task.PromiseHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 自定义封装的sql数据库
 */
public final class SqlDatabase {

 
    /**
     * Set only in the constructor, so bit 1 is never set and open never chooses the readable
     * database.
     */
    private int flags;
     
    /**
     * A single thread serializes every async database call across all instances, in submission
     * order.
     */
    public static final ExecutorService singleThreadExecutor = Executors.newFixedThreadPool(1);
     
    public static final ExecutorService taskExecutor = PromiseExecutors.newThreadPool();

    private SqlDatabase() {
        flags = 0;
    }

    /**
     * Package-private; it is assigned once by open.
     */
    SQLiteDatabase database;

    /**
     * 打开数据库连接
     */
    static SqlDatabase open(SQLiteOpenHelper helper) {
        SqlDatabase sqlDatabase = new SqlDatabase();
        sqlDatabase.database = (sqlDatabase.flags & 1) == 1 ? helper.getReadableDatabase() : helper.getWritableDatabase();
        return sqlDatabase;
    }

    /**
     * 清除队列
     */
    public static void clearQueues() {
        ((ThreadPoolExecutor) taskExecutor).getQueue().clear();
        ((ThreadPoolExecutor) singleThreadExecutor).getQueue().clear();
    }

    /**
     * 插入数据到数据库表
     */
    public final long insert(String table, ContentValues cv, int flags) {
        // flags is passed as the SQLite conflict algorithm; the result is the new row id, or -1 on
        // failure.
        return database.insertWithOnConflict(table, null, cv, flags);
    }

    /**
     * 查询数据库
     */
    public final Cursor rawQuery(String sql, String selectionArgs[]) {
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * 查询数据
     */
    public final Cursor query(String table, String columns[], String selection, String selectionArgs[], String orderBy, String limit) {
        // A null limit uses the query overload that has no LIMIT clause.
        if (limit != null) {
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
        } else {
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        }
    }

    /**
     * 异步插入
     */
    public final Promise<Long> insertAsync(Promise<Void> previous, final String table, final ContentValues values) {
        return previous.continueWith(new PromiseHandler<Void, Long>() {
            @Override
            public final Long then(Promise<Void> task) throws Exception {
                // 5 is SQLiteDatabase.CONFLICT_REPLACE, so an insert that hits a constraint
                // replaces the existing row.
                return database.insertWithOnConflict(table, null, values, 5);
            }
        }, singleThreadExecutor).continueWithTask(new PromiseHandler<Long, Promise<Long>>() {
            @Override
            public final Promise<Long> then(Promise<Long> task) throws Exception {
                // Passes the same promise through unchanged, so the result is delivered via
                // taskExecutor rather than the database thread.
                return task;
            }
        }, taskExecutor);
    }

    /**
     * 异步更新
     */
    public final Promise<Boolean> updateAsync(Promise<Void> previous, final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
        return previous.continueWith(new PromiseHandler<Void, Integer>() {
            @Override
            public final Integer then(Promise<Void> task) throws Exception {
                return database.update(table, values, whereClause, whereArgs);
            }
        }, singleThreadExecutor).continueWithTask(new PromiseHandler<Integer, Promise<Boolean>>() {
            @Override
            public final Promise<Boolean> then(Promise<Integer> task) throws Exception {
                // Counts as success when at least one row was updated.
                return Promise.forResult(Boolean.valueOf(task.getResult() > 0));
            }
        }, taskExecutor);
    }

    /**
     * 异步查询
     */
    public final Promise<Cursor> queryAsync(Promise<Void> previous, final String sql, final String selectionArgs[]) {
        return previous.continueWith(new PromiseHandler<Void, Cursor>() {
            @Override
            public final Cursor then(Promise<Void> task) throws Exception {
                return database.rawQuery(sql, selectionArgs);
            }
        }, singleThreadExecutor).continueWith(new PromiseHandler<Cursor, Cursor>() {
            @Override
            public final Cursor then(Promise<Cursor> task) throws Exception {
                // The cursor is wrapped with the database executor and then filled on that thread
                // before any later queued database job runs.
                Cursor cursor = AsyncCursor.create((Cursor) task.getResult(), singleThreadExecutor);
                // 在数据库线程中预先填充游标
                cursor.getCount();
                return cursor;
            }
        }, singleThreadExecutor).continueWithTask(new PromiseHandler<Cursor, Promise<Cursor>>() {
            @Override
            public final Promise<Cursor> then(Promise<Cursor> task) throws Exception {
                return task;
            }
        }, taskExecutor);
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    public final boolean isOpen() {
        // Reports false when open has not assigned a database or the connection has been closed.
        return database != null && database.isOpen();
    }

    public final boolean update(String table, ContentValues values, String whereClause, String whereArgs[]) {
        // True only when at least one row matched and was changed.
        return database.update(table, values, whereClause, whereArgs) > 0;
    }

    public final boolean delete(String table, String whereClause, String whereArgs[]) {
        // True only when at least one row was deleted.
        return database.delete(table, whereClause, whereArgs) > 0;
    }

    /**
     * 开始事务
     */
    public final void beginTransaction() {
        database.beginTransaction();
    }

    /**
     * Without this call between beginTransaction and endTransaction, Android rolls the transaction
     * back.
     */
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * 结束事务
     */
    public final void endTransaction() {
        // Skips the call when there is no open connection or no active transaction, so it can be
        // used in a finally block after beginTransaction failed.
        if (database != null && database.isOpen()) {
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    public final boolean inTransaction() {
        return database != null && database.inTransaction();
    }

    public final void close() {
        // Does nothing when open never assigned a database.
        if (database != null) {
            database.close();
        }
    }

    public final String getPath() {
        return database.getPath();
    }
}
