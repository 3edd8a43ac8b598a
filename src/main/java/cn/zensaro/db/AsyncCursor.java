package cn.zensaro.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.concurrent.ExecutorService;

/**
 * A cursor read on another thread than the database's: it is closed on the database's executor, so that closing
 * it never races with the database work queued there.
 */
final class AsyncCursor extends CursorWrapper {

    private final ExecutorService databaseExecutor;

    private AsyncCursor(Cursor cursor, ExecutorService databaseExecutor) {
        super(cursor);
        this.databaseExecutor = databaseExecutor;
    }

    static Cursor create(Cursor cursor, ExecutorService databaseExecutor) {
        if (cursor == null) {
            return null;
        }
        return new AsyncCursor(cursor, databaseExecutor);
    }

    @Override
    public void close() {
        databaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncCursor.super.close();
            }
        });
    }
}
