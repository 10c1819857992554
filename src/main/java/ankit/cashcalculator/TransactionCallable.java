/*
 * Answers filtered queries on the trans table for the inclusive range startDate to endDate.
 * Depending on queryType, filter is a sort key, a LIKE pattern on notes, or a finalAmount value.
 * Branches 0, 5 and 6 return Room LiveData that re-runs a CursorListCallable when trans changes,
 * so no query runs inside call(). Branches 1 and 7 return a Double sum, 2 and the default read a
 * Transaction list at once, and 3 and 4 delegate to TransDao. Branches that query directly close
 * the cursor and release the statement in finally; LiveData branches pass the statement on to
 * CursorListCallable.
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
 * Holds the repository, range, filter and branch selector; call() reads them and never changes
 * them.
 */
public final class TransactionCallable implements Callable {
    /**
     * Selects the branch: 0 paid LiveData, 1 paid sum by notes, 2 rows by notes, 3 and 4 DAO
     * calls, 5 received LiveData, 6 all-rows LiveData, 7 paid sum by amount, and any other value
     * rows by amount.
     */
    public final int queryType;
    public final TransactionRepository daoRef;
    /**
     * Meaning depends on the branch: a sort key, a LIKE pattern or an amount as text. It may be
     * null, which binds SQL NULL.
     */
    public final String filter;
    public final long startDate;
    public final long endDate;

    /**
     * Both constructors set the same fields; only the position of the String argument tells them
     * apart.
     */
    public TransactionCallable(TransactionRepository transactionRepository, long j, long j2, String str, int i) {
        this.queryType = i;
        this.daoRef = transactionRepository;
        this.startDate = j;
        this.endDate = j2;
        this.filter = str;
    }

    /**
     * Here the filter comes before the dates, otherwise identical to the first constructor.
     */
    public TransactionCallable(TransactionRepository transactionRepository, String str, long j, long j2, int i) {
        this.queryType = i;
        this.daoRef = transactionRepository;
        this.filter = str;
        this.startDate = j;
        this.endDate = j2;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        int i;
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        switch (this.queryType) {
            case 0:
                TransDao transDao0 = (TransDao) this.daoRef.dao;
                transDao0.getClass();
                // filter is bound to both ORDER BY placeholders. 'date_ascending' makes the first
                // CASE the date and the second NULL, giving oldest first; 'date_descending' gives
                // newest first. Any other value, or null, makes both CASE expressions NULL, so
                // this clause sets no order.
                QueryStatement query0 = QueryStatement.acquire(4, "SELECT * FROM trans WHERE paidOrReceived='Paid'  AND date BETWEEN ? AND ? ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                query0.bindLong(1, this.startDate);
                query0.bindLong(2, this.endDate);
                String str0 = this.filter;
                // Null and non-null filters need different bind calls, so the same check is made
                // once per placeholder.
                if (str0 == null) {
                    query0.bindNull(3);
                } else {
                    query0.bindString(3, str0);
                }
                if (str0 == null) {
                    query0.bindNull(4);
                } else {
                    query0.bindString(4, str0);
                }
                // No thread check here, since the statement is only handed to the LiveData and run
                // later.
                DatabaseBase databaseBase0 = (CashCalculatorDatabase_Impl) transDao0.database;
                String[] strArr0 = {"trans"};
                // observed query, re-run whenever the trans table changes
                return databaseBase0.invalidationTracker.createLiveData(strArr0, new CursorListCallable(transDao0, query0, 1));
            case 1:
                TransDao transDao = (TransDao) this.daoRef.dao;
                transDao.getClass();
                // filter is used as the LIKE pattern exactly as given; no wildcards are added, so
                // 'rent' matches only notes equal to 'rent' (case-insensitive for ASCII), while
                // '%rent%' matches any note containing it.
                QueryStatement query = QueryStatement.acquire(3, "SELECT SUM(finalAmount) FROM trans WHERE notes LIKE ?  AND paidOrReceived='Paid'  AND date BETWEEN ? AND ? ");
                String str = this.filter;
                // A null filter binds NULL, and LIKE NULL matches no row, so the sum comes back as
                // 0.0.
                if (str == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, str);
                }
                query.bindLong(2, this.startDate);
                query.bindLong(3, this.endDate);
                DatabaseBase databaseBase = (CashCalculatorDatabase_Impl) transDao.database;
                databaseBase.assertNotMainThread();
                cursor = DBUtil.query(databaseBase, query, false, null);
                try {
                    // Stays 0.0 when there is no first row; a NULL sum for no matches also reads
                    // as 0.0.
                    double d = 0.0d;
                    if (cursor.moveToFirst()) {
                        d = cursor.getDouble(0);
                    }
                    return Double.valueOf(d);
                } finally {
                    cursor.close();
                    query.release();
                }
            case 2:
                TransDao transDao2 = (TransDao) this.daoRef.dao;
                transDao2.getClass();
                // Same LIKE rule as branch 1, with no paid or received restriction, oldest first.
                QueryStatement query2 = QueryStatement.acquire(3, "SELECT * FROM trans WHERE notes LIKE ?  AND (date BETWEEN  ? AND ?) ORDER BY date Asc");
                String str2 = this.filter;
                if (str2 == null) {
                    query2.bindNull(1);
                } else {
                    query2.bindString(1, str2);
                }
                query2.bindLong(2, this.startDate);
                query2.bindLong(3, this.endDate);
                DatabaseBase databaseBase2 = (CashCalculatorDatabase_Impl) transDao2.database;
                databaseBase2.assertNotMainThread();
                cursor = DBUtil.query(databaseBase2, query2, false, null);
                try {
                    int columnIndex = CursorHelper.getColumnIndex(cursor, "_id");
                    int columnIndex2 = CursorHelper.getColumnIndex(cursor, "date");
                    int columnIndex3 = CursorHelper.getColumnIndex(cursor, "notes");
                    int columnIndex4 = CursorHelper.getColumnIndex(cursor, "noOfNotes");
                    int columnIndex5 = CursorHelper.getColumnIndex(cursor, "totalAmount");
                    int columnIndex6 = CursorHelper.getColumnIndex(cursor, "onlineAmount");
                    // The _id index is kept for use after each Transaction is built.
                    i = columnIndex;
                    int columnIndex7 = CursorHelper.getColumnIndex(cursor, "finalAmount");
                    int columnIndex8 = CursorHelper.getColumnIndex(cursor, "details");
                    int columnIndex9 = CursorHelper.getColumnIndex(cursor, "paidOrReceived");
                    int columnIndex10 = CursorHelper.getColumnIndex(cursor, "notesDetailsArray");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndex2);
                        if (cursor.isNull(columnIndex3)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex3);
                        }
                        int i2 = cursor.getInt(columnIndex4);
                        double d2 = cursor.getDouble(columnIndex5);
                        double d3 = cursor.getDouble(columnIndex6);
                        double d4 = cursor.getDouble(columnIndex7);
                        if (cursor.isNull(columnIndex8)) {
                            string2 = null;
                        } else {
                            string2 = cursor.getString(columnIndex8);
                        }
                        if (cursor.isNull(columnIndex9)) {
                            string3 = null;
                        } else {
                            string3 = cursor.getString(columnIndex9);
                        }
                        if (cursor.isNull(columnIndex10)) {
                            string4 = null;
                        } else {
                            string4 = cursor.getString(columnIndex10);
                        }
                        // Text columns that are NULL become Java null; the notes-array text goes
                        // to ListJsonParser.parseList.
                        Transaction transaction = new Transaction(j, string, i2, d2, d3, d4, string2, string3, ListJsonParser.parseList(string4));
                        // The constructor takes no id, so the row key is set afterwards.
                        transaction.id = cursor.getInt(i);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                } finally {
                    // Cursor is closed before the statement is released, even when mapping fails.
                    cursor.close();
                    query2.release();
                }
            case 3:
                // Branches 3 and 4 (received sums by note and by amount) hand the work to the DAO instead of
                // building a query here.
                return ((TransDao) this.daoRef.dao).queryTransactions(this.startDate, this.endDate, this.filter);
            case 4:
                return ((TransDao) this.daoRef.dao).queryTransactionsByAmount(this.startDate, this.endDate, this.filter);
            case 5:
                TransDao transDao3 = (TransDao) this.daoRef.dao;
                transDao3.getClass();
                // Received rows with the same filter-driven ordering as branch 0; the
                // CursorListCallable gets 3 instead of 1.
                QueryStatement query3 = QueryStatement.acquire(4, "SELECT * FROM trans WHERE paidOrReceived='Received'  AND date BETWEEN ? AND ? ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                query3.bindLong(1, this.startDate);
                query3.bindLong(2, this.endDate);
                String str3 = this.filter;
                if (str3 == null) {
                    query3.bindNull(3);
                } else {
                    query3.bindString(3, str3);
                }
                if (str3 == null) {
                    query3.bindNull(4);
                } else {
                    query3.bindString(4, str3);
                }
                DatabaseBase databaseBase3 = (CashCalculatorDatabase_Impl) transDao3.database;
                String[] strArr = {"trans"};
                return databaseBase3.invalidationTracker.createLiveData(strArr, new CursorListCallable(transDao3, query3, 3));
            case 6:
                TransDao transDao4 = (TransDao) this.daoRef.dao;
                transDao4.getClass();
                // No paid or received condition; the CursorListCallable gets 5.
                QueryStatement query4 = QueryStatement.acquire(4, "SELECT * FROM trans WHERE date BETWEEN ? AND ? ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                query4.bindLong(1, this.startDate);
                query4.bindLong(2, this.endDate);
                String str4 = this.filter;
                if (str4 == null) {
                    query4.bindNull(3);
                } else {
                    query4.bindString(3, str4);
                }
                if (str4 == null) {
                    query4.bindNull(4);
                } else {
                    query4.bindString(4, str4);
                }
                DatabaseBase databaseBase4 = (CashCalculatorDatabase_Impl) transDao4.database;
                String[] strArr2 = {"trans"};
                return databaseBase4.invalidationTracker.createLiveData(strArr2, new CursorListCallable(transDao4, query4, 5));
            case 7:
                TransDao transDao5 = (TransDao) this.daoRef.dao;
                transDao5.getClass();
                // The amount filter is bound as text, e.g. '250', and compared with finalAmount by
                // =; a null filter matches nothing and the sum is 0.0.
                QueryStatement query5 = QueryStatement.acquire(3, "SELECT SUM(finalAmount) FROM trans WHERE finalAmount =?  AND paidOrReceived='Paid'  AND date BETWEEN ? AND ? ");
                String str5 = this.filter;
                if (str5 == null) {
                    query5.bindNull(1);
                } else {
                    query5.bindString(1, str5);
                }
                query5.bindLong(2, this.startDate);
                query5.bindLong(3, this.endDate);
                DatabaseBase databaseBase5 = (CashCalculatorDatabase_Impl) transDao5.database;
                databaseBase5.assertNotMainThread();
                cursor = DBUtil.query(databaseBase5, query5, false, null);
                try {
                    // An empty match leaves or reads 0.0, the same as in branch 1.
                    double d5 = 0.0d;
                    if (cursor.moveToFirst()) {
                        d5 = cursor.getDouble(0);
                    }
                    return Double.valueOf(d5);
                } finally {
                    cursor.close();
                    query5.release();
                }
            // Reached by queryType 8 and by any value not listed above.
            default:
                TransDao transDao6 = (TransDao) this.daoRef.dao;
                transDao6.getClass();
                // Row counterpart of branch 7: rows of either kind whose finalAmount equals the
                // filter, oldest first.
                QueryStatement query6 = QueryStatement.acquire(3, "SELECT * FROM trans WHERE finalAmount=?  AND (date BETWEEN  ? AND ?) ORDER BY date Asc");
                String str6 = this.filter;
                if (str6 == null) {
                    query6.bindNull(1);
                } else {
                    query6.bindString(1, str6);
                }
                query6.bindLong(2, this.startDate);
                query6.bindLong(3, this.endDate);
                DatabaseBase databaseBase6 = (CashCalculatorDatabase_Impl) transDao6.database;
                databaseBase6.assertNotMainThread();
                cursor = DBUtil.query(databaseBase6, query6, false, null);
                try {
                    int columnIndex11 = CursorHelper.getColumnIndex(cursor, "_id");
                    int columnIndex12 = CursorHelper.getColumnIndex(cursor, "date");
                    int columnIndex13 = CursorHelper.getColumnIndex(cursor, "notes");
                    int columnIndex14 = CursorHelper.getColumnIndex(cursor, "noOfNotes");
                    int columnIndex15 = CursorHelper.getColumnIndex(cursor, "totalAmount");
                    int columnIndex16 = CursorHelper.getColumnIndex(cursor, "onlineAmount");
                    // The _id index is kept in i for the loop below.
                    i = columnIndex11;
                    int columnIndex17 = CursorHelper.getColumnIndex(cursor, "finalAmount");
                    int columnIndex18 = CursorHelper.getColumnIndex(cursor, "details");
                    int columnIndex19 = CursorHelper.getColumnIndex(cursor, "paidOrReceived");
                    int columnIndex20 = CursorHelper.getColumnIndex(cursor, "notesDetailsArray");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j2 = cursor.getLong(columnIndex12);
                        if (cursor.isNull(columnIndex13)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex13);
                        }
                        int i3 = cursor.getInt(columnIndex14);
                        double d6 = cursor.getDouble(columnIndex15);
                        double d7 = cursor.getDouble(columnIndex16);
                        double d8 = cursor.getDouble(columnIndex17);
                        if (cursor.isNull(columnIndex18)) {
                            string6 = null;
                        } else {
                            string6 = cursor.getString(columnIndex18);
                        }
                        // Nullable columns are checked inline; the array text, or null, is parsed
                        // into the row's list.
                        Transaction transaction2 = new Transaction(j2, string5, i3, d6, d7, d8, string6, cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19), ListJsonParser.parseList(cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20)));
                        // The row key is set after construction, as in branch 2.
                        transaction2.id = cursor.getInt(i);
                        arrayList2.add(transaction2);
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                    query6.release();
                }
        }
    }
}
