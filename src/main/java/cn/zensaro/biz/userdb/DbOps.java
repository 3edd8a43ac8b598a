package cn.zensaro.biz.userdb;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.concurrent.Callable;

import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.zensaro.core.task.Promise;
import cn.zensaro.db.SqlDatabase;
import cn.zensaro.db.SqlDatabaseHolder;
import cn.jpush.im.android.api.exceptions.JMessageException;

/**
 * The user store's reads and writes on the open IM database, at once or queued on the database thread. With no
 * database open, reads answer null, writes change nothing and answer false (or 0).
 */
final class DbOps {

    private static final String TAG = "DbOps";

    /**
     * Work done inside one transaction.
     */
    interface TransactionBody {
        Object execInTransaction(SqlDatabase db) throws JMessageException;
    }

    private DbOps() {
    }

    private static SqlDatabase database() {
        SqlDatabase db = SqlDatabaseHolder.get();
        if (db == null) {
            Logger.warn(TAG, "no IM database is open");
        }
        return db;
    }

    private static Promise<Void> start() {
        return Promise.forResult(null);
    }

    static Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        SqlDatabase db = database();
        return db == null ? null : db.query(table, columns, selection, selectionArgs, orderBy, limit);
    }

    static Cursor rawQuery(String sql, String[] selectionArgs) {
        SqlDatabase db = database();
        return db == null ? null : db.rawQuery(sql, selectionArgs);
    }

    static Task<Cursor> rawQueryAsync(String sql, String[] selectionArgs) {
        SqlDatabase db = database();
        if (db == null) {
            return Task.forResult(null);
        }
        return Task.from(db.queryAsync(start(), sql, selectionArgs));
    }

    static boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SqlDatabase db = database();
        return db != null && db.update(table, values, whereClause, whereArgs);
    }

    static Task<Boolean> updateAsync(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SqlDatabase db = database();
        if (db == null) {
            return Task.forResult(false);
        }
        return Task.from(db.updateAsync(start(), table, values, whereClause, whereArgs));
    }

    /**
     * Inserts the row with the given conflict algorithm (SQLiteDatabase.CONFLICT_*); the row id, or -1 on failure.
     */
    static long insert(String table, ContentValues values, int conflictAlgorithm) {
        SqlDatabase db = database();
        return db == null ? -1L : db.insert(table, values, conflictAlgorithm);
    }

    static Task<Long> insertAsync(String table, ContentValues values) {
        SqlDatabase db = database();
        if (db == null) {
            return Task.forResult(-1L);
        }
        return Task.from(db.insertAsync(start(), table, values));
    }

    /**
     * Runs the body in one transaction on the database thread; the transaction is rolled back if the body throws.
     */
    static Task<Void> runInTransaction(final TransactionBody body) {
        final SqlDatabase db = database();
        if (db == null) {
            return Task.forResult(null);
        }
        return Task.from(Promise.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    body.execInTransaction(db);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
        }, SqlDatabase.singleThreadExecutor));
    }
}
