/*
 * Runs one of seven read queries on the trans table for the inclusive date range startDate to
 * endDate, picked by queryType, and returns the result from call(). The result is a list of
 * Transaction rows (all, received or paid, oldest first), a Double sum of finalAmount for received
 * or paid rows, or a list of DailySummary rows per local day or per month. Each branch binds the
 * two bounds, checks the thread, opens a cursor through Room's DBUtil and maps the rows. It then
 * closes the cursor and releases the statement in a finally block. The instance keeps only its
 * constructor values, so call() can be repeated and re-reads the table each time.
 */
package ankit.cashcalculator;

import android.database.Cursor;
import room.CursorHelper;

import data.TransactionRepository;
import room.DatabaseBase;
import room.QueryStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable whose work is fixed at construction; nothing is read from the database until call()
 * runs.
 */
public final class DateRangeCallable implements Callable {
    /**
     * Selects the branch: 0 all rows, 1 received sum, 2 received rows, 3 per-day summary, 4
     * per-month summary, 5 paid sum, and any other value (including negatives) paid rows.
     */
    public final int queryType;
    public final TransactionRepository daoRef;
    /**
     * Compared with trans.date by BETWEEN, so both bounds are inclusive. Branches 3 and 4 divide
     * date by 1000 for 'unixepoch', so these are epoch milliseconds. If startDate is greater than
     * endDate nothing matches, giving an empty list or 0.0.
     */
    public final long startDate;
    public final long endDate;

    /**
     * Arguments come as repository, start, end, type, while the fields are set type first; the
     * order of assignment has no effect.
     */
    public DateRangeCallable(TransactionRepository transactionRepository, long j, long j2, int i) {
        this.queryType = i;
        this.daoRef = transactionRepository;
        this.startDate = j;
        this.endDate = j2;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        String string4;
        String string5;
        String string;
        String string2;
        String string3;
        int i;
        switch (this.queryType) {
            case 0:
                TransDao transDao = (TransDao) this.daoRef.dao;
                // Throws NullPointerException when the repository holds no DAO, before any
                // statement is acquired.
                transDao.getClass();
                // The first argument is the count of ? placeholders, here 2, matched by the two
                // bindLong calls below (1-based).
                QueryStatement query = QueryStatement.acquire(2, "SELECT * FROM trans WHERE date BETWEEN ? AND ? ORDER BY date Asc");
                query.bindLong(1, this.startDate);
                query.bindLong(2, this.endDate);
                DatabaseBase databaseBase = (CashCalculatorDatabase_Impl) transDao.database;
                // Runs before the cursor is opened, so if it throws there is no cursor to close,
                // although the acquired statement is never released.
                databaseBase.assertNotMainThread();
                // false asks Room not to copy the cursor into memory, and null means no
                // cancellation signal.
                cursor = DBUtil.query(databaseBase, query, false, null);
                try {
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter to the mapping.
                    int columnIndex = CursorHelper.getColumnIndex(cursor, "_id");
                    int columnIndex2 = CursorHelper.getColumnIndex(cursor, "date");
                    int columnIndex3 = CursorHelper.getColumnIndex(cursor, "notes");
                    int columnIndex4 = CursorHelper.getColumnIndex(cursor, "noOfNotes");
                    int columnIndex5 = CursorHelper.getColumnIndex(cursor, "totalAmount");
                    int columnIndex6 = CursorHelper.getColumnIndex(cursor, "onlineAmount");
                    // The _id index is kept in i because it is read after the Transaction is
                    // built, not passed to the constructor.
                    i = columnIndex;
                    int columnIndex7 = CursorHelper.getColumnIndex(cursor, "finalAmount");
                    int columnIndex8 = CursorHelper.getColumnIndex(cursor, "details");
                    int columnIndex9 = CursorHelper.getColumnIndex(cursor, "paidOrReceived");
                    int columnIndex10 = CursorHelper.getColumnIndex(cursor, "notesDetailsArray");
                    // Presized to the row count; an empty range gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndex2);
                        // Text columns are null-checked; for a NULL in the database the field gets
                        // Java null, not an empty string.
                        if (cursor.isNull(columnIndex3)) {
                            string4 = null;
                        } else {
                            string4 = cursor.getString(columnIndex3);
                        }
                        // Numeric columns are read without a null check.
                        int i2 = cursor.getInt(columnIndex4);
                        double d = cursor.getDouble(columnIndex5);
                        double d2 = cursor.getDouble(columnIndex6);
                        double d3 = cursor.getDouble(columnIndex7);
                        if (cursor.isNull(columnIndex8)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex8);
                        }
                        if (cursor.isNull(columnIndex9)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex9);
                        }
                        if (cursor.isNull(columnIndex10)) {
                            string2 = null;
                        } else {
                            string2 = cursor.getString(columnIndex10);
                        }
                        // The notes-array text, or null, goes to ListJsonParser.parseList, and the
                        // parsed list is stored in the Transaction.
                        Transaction transaction = new Transaction(j, string4, i2, d, d2, d3, string5, string, ListJsonParser.parseList(string2));
                        // The constructor takes no id, so the row key is set afterwards.
                        transaction.id = cursor.getInt(i);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            case 1:
                TransDao transDao2 = (TransDao) this.daoRef.dao;
                transDao2.getClass();
                // SUM with no GROUP BY yields exactly one row, whose value is SQL NULL when no
                // received row falls in the range.
                QueryStatement query2 = QueryStatement.acquire(2, "SELECT SUM(finalAmount) FROM trans WHERE paidOrReceived='Received'  AND date BETWEEN ? AND ? ");
                query2.bindLong(1, this.startDate);
                query2.bindLong(2, this.endDate);
                DatabaseBase databaseBase2 = (CashCalculatorDatabase_Impl) transDao2.database;
                databaseBase2.assertNotMainThread();
                cursor = DBUtil.query(databaseBase2, query2, false, null);
                try {
                    // Stays 0.0 if the cursor has no first row; a NULL sum also reads as 0.0
                    // through Android's cursor, so an empty range gives 0.0.
                    double d4 = 0.0d;
                    if (cursor.moveToFirst()) {
                        d4 = cursor.getDouble(0);
                    }
                    return Double.valueOf(d4);
                } finally {
                    cursor.close();
                    query2.release();
                }
            case 2:
                TransDao transDao3 = (TransDao) this.daoRef.dao;
                transDao3.getClass();
                // Same mapping as branch 0, restricted to rows whose paidOrReceived is exactly
                // 'Received'.
                QueryStatement query3 = QueryStatement.acquire(2, "SELECT * FROM trans WHERE paidOrReceived='Received'  AND date BETWEEN ? AND ? ORDER BY date Asc");
                query3.bindLong(1, this.startDate);
                query3.bindLong(2, this.endDate);
                DatabaseBase databaseBase3 = (CashCalculatorDatabase_Impl) transDao3.database;
                databaseBase3.assertNotMainThread();
                cursor = DBUtil.query(databaseBase3, query3, false, null);
                try {
                    int columnIndex11 = CursorHelper.getColumnIndex(cursor, "_id");
                    int columnIndex12 = CursorHelper.getColumnIndex(cursor, "date");
                    int columnIndex13 = CursorHelper.getColumnIndex(cursor, "notes");
                    int columnIndex14 = CursorHelper.getColumnIndex(cursor, "noOfNotes");
                    int columnIndex15 = CursorHelper.getColumnIndex(cursor, "totalAmount");
                    int columnIndex16 = CursorHelper.getColumnIndex(cursor, "onlineAmount");
                    i = columnIndex11;
                    int columnIndex17 = CursorHelper.getColumnIndex(cursor, "finalAmount");
                    int columnIndex18 = CursorHelper.getColumnIndex(cursor, "details");
                    int columnIndex19 = CursorHelper.getColumnIndex(cursor, "paidOrReceived");
                    int columnIndex20 = CursorHelper.getColumnIndex(cursor, "notesDetailsArray");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j2 = cursor.getLong(columnIndex12);
                        if (cursor.isNull(columnIndex13)) {
                            string4 = null;
                        } else {
                            string4 = cursor.getString(columnIndex13);
                        }
                        int i3 = cursor.getInt(columnIndex14);
                        double d5 = cursor.getDouble(columnIndex15);
                        double d6 = cursor.getDouble(columnIndex16);
                        double d7 = cursor.getDouble(columnIndex17);
                        if (cursor.isNull(columnIndex18)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex18);
                        }
                        // The last two columns are null-checked inline instead of through the
                        // shared locals; the result is the same.
                        Transaction transaction2 = new Transaction(j2, string4, i3, d5, d6, d7, string5, cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19), ListJsonParser.parseList(cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20)));
                        transaction2.id = cursor.getInt(i);
                        arrayList2.add(transaction2);
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                    query3.release();
                }
            case 3:
                TransDao transDao4 = (TransDao) this.daoRef.dao;
                transDao4.getClass();
                // Rows group by their local calendar day as text, e.g. two rows at 10:00 and 18:00
                // on the same local day give one summary. Each SUM counts finalAmount only for its
                // own label, so a day with 100 paid and 40 received gives paid 100, received 40.
                QueryStatement query4 = QueryStatement.acquire(2, "SELECT SUM(CASE WHEN paidOrReceived='Paid' THEN finalAmount ELSE 0 END) AS paid, SUM(CASE WHEN paidOrReceived='Received' THEN finalAmount ELSE 0 END) AS received, date as summary_date FROM trans WHERE date BETWEEN ? AND ? GROUP BY strftime('%d-%m-%Y', date/1000, 'unixepoch' ,'localtime') ORDER BY date Asc");
                query4.bindLong(1, this.startDate);
                query4.bindLong(2, this.endDate);
                DatabaseBase databaseBase4 = (CashCalculatorDatabase_Impl) transDao4.database;
                databaseBase4.assertNotMainThread();
                cursor = DBUtil.query(databaseBase4, query4, false, null);
                try {
                    // Reads by position: 0 is paid, 1 is received, 2 is the group's date.
                    ArrayList arrayList3 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        double d8 = cursor.getDouble(0);
                        double d9 = cursor.getDouble(1);
                        long j3 = cursor.getLong(2);
                        // DailySummary takes the date, then received, then paid, so the two sums
                        // are passed in reverse column order.
                        arrayList3.add(new DailySummary(j3, d9, d8));
                    }
                    return arrayList3;
                } finally {
                    cursor.close();
                    query4.release();
                }
            case 4:
                TransDao transDao5 = (TransDao) this.daoRef.dao;
                transDao5.getClass();
                // Rows are grouped by the text 'MM-YYYY', so March of two years, e.g. '03-2023'
                // and '03-2024', stays in two groups.
                QueryStatement query5 = QueryStatement.acquire(2, "SELECT SUM(CASE WHEN paidOrReceived='Paid' THEN finalAmount ELSE 0 END)AS paid, SUM(CASE WHEN paidOrReceived='Received' THEN finalAmount ELSE 0 END) AS received, date as summary_date FROM trans WHERE date BETWEEN ? AND ?  GROUP BY strftime('%m-%Y', datetime(date/1000, 'unixepoch','localtime')) ORDER BY date Asc");
                query5.bindLong(1, this.startDate);
                query5.bindLong(2, this.endDate);
                DatabaseBase databaseBase5 = (CashCalculatorDatabase_Impl) transDao5.database;
                databaseBase5.assertNotMainThread();
                cursor = DBUtil.query(databaseBase5, query5, false, null);
                try {
                    // Same positional mapping as the per-day branch, one DailySummary per month
                    // group.
                    ArrayList arrayList4 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        double d10 = cursor.getDouble(0);
                        double d11 = cursor.getDouble(1);
                        long j4 = cursor.getLong(2);
                        // Received again comes before paid in the constructor call.
                        arrayList4.add(new DailySummary(j4, d11, d10));
                    }
                    return arrayList4;
                } finally {
                    cursor.close();
                    query5.release();
                }
            case 5:
                TransDao transDao6 = (TransDao) this.daoRef.dao;
                transDao6.getClass();
                // Mirror of branch 1 for rows marked 'Paid'; an empty range gives 0.0.
                QueryStatement query6 = QueryStatement.acquire(2, "SELECT SUM(finalAmount) FROM trans WHERE paidOrReceived='Paid'  AND date BETWEEN ? AND ? ");
                query6.bindLong(1, this.startDate);
                query6.bindLong(2, this.endDate);
                DatabaseBase databaseBase6 = (CashCalculatorDatabase_Impl) transDao6.database;
                databaseBase6.assertNotMainThread();
                cursor = DBUtil.query(databaseBase6, query6, false, null);
                try {
                    double d12 = 0.0d;
                    if (cursor.moveToFirst()) {
                        d12 = cursor.getDouble(0);
                    }
                    return Double.valueOf(d12);
                } finally {
                    cursor.close();
                    query6.release();
                }
            // Reached by queryType 6 and by any value not listed above.
            default:
                TransDao transDao7 = (TransDao) this.daoRef.dao;
                transDao7.getClass();
                // Same mapping as branch 0, restricted to rows whose paidOrReceived is exactly
                // 'Paid'.
                QueryStatement query7 = QueryStatement.acquire(2, "SELECT * FROM trans WHERE paidOrReceived='Paid'  AND date BETWEEN ? AND ? ORDER BY date Asc");
                query7.bindLong(1, this.startDate);
                query7.bindLong(2, this.endDate);
                DatabaseBase databaseBase7 = (CashCalculatorDatabase_Impl) transDao7.database;
                databaseBase7.assertNotMainThread();
                cursor = DBUtil.query(databaseBase7, query7, false, null);
                try {
                    int columnIndex21 = CursorHelper.getColumnIndex(cursor, "_id");
                    int columnIndex22 = CursorHelper.getColumnIndex(cursor, "date");
                    int columnIndex23 = CursorHelper.getColumnIndex(cursor, "notes");
                    int columnIndex24 = CursorHelper.getColumnIndex(cursor, "noOfNotes");
                    int columnIndex25 = CursorHelper.getColumnIndex(cursor, "totalAmount");
                    int columnIndex26 = CursorHelper.getColumnIndex(cursor, "onlineAmount");
                    i = columnIndex21;
                    int columnIndex27 = CursorHelper.getColumnIndex(cursor, "finalAmount");
                    int columnIndex28 = CursorHelper.getColumnIndex(cursor, "details");
                    int columnIndex29 = CursorHelper.getColumnIndex(cursor, "paidOrReceived");
                    int columnIndex30 = CursorHelper.getColumnIndex(cursor, "notesDetailsArray");
                    ArrayList arrayList5 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j5 = cursor.getLong(columnIndex22);
                        if (cursor.isNull(columnIndex23)) {
                            string4 = null;
                        } else {
                            string4 = cursor.getString(columnIndex23);
                        }
                        int i4 = cursor.getInt(columnIndex24);
                        double d13 = cursor.getDouble(columnIndex25);
                        double d14 = cursor.getDouble(columnIndex26);
                        double d15 = cursor.getDouble(columnIndex27);
                        if (cursor.isNull(columnIndex28)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex28);
                        }
                        if (cursor.isNull(columnIndex29)) {
                            string3 = null;
                        } else {
                            string3 = cursor.getString(columnIndex29);
                        }
                        // The array column's text, or null, is parsed into the list stored on the
                        // row.
                        Transaction transaction3 = new Transaction(j5, string4, i4, d13, d14, d15, string5, string3, ListJsonParser.parseList(cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30)));
                        // The row key is set after construction, as in branch 0.
                        transaction3.id = cursor.getInt(i);
                        arrayList5.add(transaction3);
                    }
                    return arrayList5;
                } finally {
                    cursor.close();
                    query7.release();
                }
        }
    }
}
