package ankit.cashcalculator;

import android.database.Cursor;

import room.QueryStatement;
import androidx.room.util.DBUtil;

/**
 * The transaction DAO (table trans); TransDao_Impl, TransactionDao and DatabaseHolder are the
 * names other classes cast it to. The received sums of TransactionCallable modes 3 and 4 live here.
 */
public class TransDao extends TransDao_Impl {
    public TransDao(CashCalculatorDatabase database) {
        super(database);
    }

    /** SUM(finalAmount) of received rows whose notes are LIKE filter, dated start..end. */
    public final Double queryTransactions(long start, long end, String filter) {
        // filter is bound exactly as given, so the caller supplies any % wildcards.
        return sum("SELECT SUM(finalAmount) FROM trans WHERE notes LIKE ?  AND paidOrReceived='Received'  AND date BETWEEN ? AND ? ", filter, start, end);
    }

    /** SUM(finalAmount) of received rows whose finalAmount equals amount, dated start..end. */
    public final Double queryTransactionsByAmount(long start, long end, String amount) {
        // SQLite applies the column's numeric affinity to the bound text, so "500" matches 500.0.
        return sum("SELECT SUM(finalAmount) FROM trans WHERE finalAmount =? AND paidOrReceived='Received'  AND date BETWEEN ? AND ? ", amount, start, end);
    }

    private Double sum(String sql, String first, long start, long end) {
        // 3 is the number of ? placeholders bound below, in order.
        QueryStatement query = QueryStatement.acquire(3, sql);
        // A null first argument binds SQL NULL, which matches no row under = or LIKE.
        if (first == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, first);
        }
        query.bindLong(2, start);
        query.bindLong(3, end);
        // Throws on the main thread unless the database allows main-thread queries.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            double total = 0.0d;
            // SUM always returns one row, NULL when nothing matches. Android's cursor reads that
            // NULL as 0.0.
            if (cursor.moveToFirst()) {
                total = cursor.getDouble(0);
            }
            return Double.valueOf(total);
        } finally {
            // Runs even when the read throws, so every acquire is paired with a release.
            cursor.close();
            query.release();
        }
    }
}
