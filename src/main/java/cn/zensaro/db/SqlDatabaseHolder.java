package cn.zensaro.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the IM database that is open. Nothing in this tree opens it yet: until then, get() answers null and the
 * stores read nothing and write nothing.
 */
public final class SqlDatabaseHolder {

    private static SqlDatabase database;

    private SqlDatabaseHolder() {
    }

    /**
     * Opens the database of the helper, closing the one open before.
     */
    public static synchronized SqlDatabase open(SQLiteOpenHelper helper) {
        if (database != null) {
            database.close();
        }
        database = SqlDatabase.open(helper);
        return database;
    }

    /**
     * The open database, or null when none is open.
     */
    public static synchronized SqlDatabase get() {
        return database != null && database.isOpen() ? database : null;
    }
}
