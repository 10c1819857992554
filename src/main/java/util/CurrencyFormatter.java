package util;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * R8-merged static helpers under one name: the DBUtil.query wrappers of the query tasks, and the
 * currency format that the note rows use (format.CurrencyFormatter.format).
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {}

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static Cursor queryCursor(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static String format(double amount, Context context) {
        return format.CurrencyFormatter.format(amount, context);
    }
}
