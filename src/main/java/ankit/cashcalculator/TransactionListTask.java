/*
 * Runs one read on the trans table per call, picked by queryType, and returns the result directly.
 * Types 0 and 2, and any value outside 0 to 4, read full rows in date order and turn each into a
 * Transaction: all rows, Paid rows or Received rows. Type 1 returns per-year paid and received
 * totals as DailySummary objects. Types 3 and 4 return the Paid or Received sum as a boxed Double.
 * Each branch opens a cursor with DBUtil.query, then closes it and releases the query in a finally
 * block, so the cursor never outlives the call.
 */
package ankit.cashcalculator;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import data.TransactionRepository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionListTask implements Callable<Object> {


    /**
     * Chooses the query in call; any value other than 0 through 4 falls to the Received list.
     */
    public final int queryType;
    public final TransactionRepository repository;


    public TransactionListTask(TransactionRepository repository, int queryType) {

        this.queryType = queryType;
        this.repository = repository;

    }

    @Override
    public Object call() {
        // Each case casts repository.dao to TransDao_Impl, so a repository holding another DAO
        // type fails with ClassCastException.
        switch (queryType) {

            // Returns a list of all transactions sorted by date
            case 0: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                // ORDER BY date Asc puts the oldest rows first; rows with equal dates keep no set
                // order.
                A0.t_2 query = A0.t_2.o(0, "SELECT * FROM trans ORDER BY date Asc");
                CashCalculatorDatabase database = dao.database;
                database.b();
                // false asks DBUtil not to copy the cursor into memory and null passes no
                // cancellation signal, so rows are read from the live cursor.
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<Transaction> list;
                try {
                    // Each int below comes from a_2.g0 with a column's name and is then used as
                    // that column's cursor index on every row, so the mapping is computed once,
                    // not per row.
                    int idColumn = android.support.v4.media.session.a_2.g0(cursor, "_id");
                    int dateColumn = android.support.v4.media.session.a_2.g0(cursor, "date");
                    int notesColumn = android.support.v4.media.session.a_2.g0(cursor, "notes");
                    int noOfNotesColumn = android.support.v4.media.session.a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "finalAmount");
                    int detailsColumn = android.support.v4.media.session.a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = android.support.v4.media.session.a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = android.support.v4.media.session.a_2.g0(cursor, "notesDetailsArray");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notesDetailsJson = null;
                        // Text columns are checked with isNull first so SQL NULL becomes Java
                        // null; numeric columns are read without that check.
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        // notesDetailsJson stays null when the column is NULL, and that null is
                        // passed on to Converters.fromString.
                        if (!cursor.isNull(notesDetailsColumn)) {
                            notesDetailsJson = cursor.getString(notesDetailsColumn);
                        }
                        ArrayList notesDetailsArray = Converters.fromString(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount,
                                details, paidOrReceived, notesDetailsArray);
                        // The Transaction constructor takes no id, so the row's _id is copied in
                        // afterwards.
                        transaction.id = cursor.getInt(idColumn);
                        list.add(transaction);
                    }
                } finally {
                    // Runs even when reading a row throws, so the cursor is closed and the query
                    // released on every path.
                    cursor.close();
                    query.release();
                }
                return list;
            }

            // Returns paid and received totals grouped by year
            case 1: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                // Groups rows by calendar year in device local time. The /1000 assumes date holds
                // milliseconds and turns them into the seconds unixepoch expects, so a row dated
                // 1700000000000 is read as 1700000000 before strftime takes its year. The ELSE 0
                // makes a year with no Paid rows sum to 0 rather than NULL, and rows with any
                // other paidOrReceived value add to neither total. summary_date is a bare column
                // in an aggregate, so it comes from one row of the year that the query does not
                // choose. ORDER BY sorts the groups by that value.
                A0.t_2 query = A0.t_2.o(0,
                        "SELECT SUM(CASE WHEN paidOrReceived='Paid' THEN finalAmount ELSE 0 END) AS paid, SUM(CASE WHEN paidOrReceived='Received' THEN finalAmount ELSE 0 END) AS received, date as summary_date FROM trans GROUP BY CAST(strftime('%Y', datetime(date/1000, 'unixepoch','localtime')) AS int) ORDER BY date Asc");
                CashCalculatorDatabase database = dao.database;
                database.b();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<DailySummary> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position in SELECT order: 0 is paid, 1 is received,
                        // 2 is summary_date.
                        double paid = cursor.getDouble(0);
                        double received = cursor.getDouble(1);
                        long date = cursor.getLong(2);
                        // DailySummary takes received before paid, the reverse of the SELECT
                        // order, so swapping these arguments would exchange the two totals.
                        list.add(new DailySummary(date, received, paid));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }

            // Returns a list of all transactions where the status is "Paid"
            case 2: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                // The match on 'Paid' uses SQLite's default case-sensitive comparison, so rows
                // stored as paid or PAID are left out.
                A0.t_2 query = A0.t_2.o(0, "SELECT * FROM trans WHERE paidOrReceived='Paid' ORDER BY date Asc");
                CashCalculatorDatabase database = dao.database;
                database.b();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<Transaction> list;
                try {
                    // Same row mapping as the full list and the Received list; keep all three
                    // copies in step when a column changes in trans.
                    int idColumn = android.support.v4.media.session.a_2.g0(cursor, "_id");
                    int dateColumn = android.support.v4.media.session.a_2.g0(cursor, "date");
                    int notesColumn = android.support.v4.media.session.a_2.g0(cursor, "notes");
                    int noOfNotesColumn = android.support.v4.media.session.a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "finalAmount");
                    int detailsColumn = android.support.v4.media.session.a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = android.support.v4.media.session.a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = android.support.v4.media.session.a_2.g0(cursor, "notesDetailsArray");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notesDetailsJson = null;
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        if (!cursor.isNull(notesDetailsColumn)) {
                            notesDetailsJson = cursor.getString(notesDetailsColumn);
                        }
                        ArrayList notesDetailsArray = Converters.fromString(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount,
                                details, paidOrReceived, notesDetailsArray);
                        transaction.id = cursor.getInt(idColumn);
                        list.add(transaction);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }

            // Returns the sum of paid transaction amounts
            case 3: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                // An aggregate without GROUP BY yields exactly one row even when no row is Paid.
                // That row then holds SQL NULL, and the 0.0 fallback below covers only a cursor
                // with no row at all.
                A0.t_2 query = A0.t_2.o(0, "SELECT SUM(finalAmount) FROM trans WHERE paidOrReceived='Paid' ");
                CashCalculatorDatabase database = dao.database;
                database.b();
                Cursor cursor = DBUtil.query(database, query, false, null);
                double sum;
                try {
                    // moveToFirst is false only when the cursor is empty; otherwise column 0 holds
                    // the sum.
                    sum = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
                } finally {
                    cursor.close();
                    query.release();
                }
                // Returned boxed as a Double, which callers cast back.
                return sum;
            }

            // Returns the sum of received transaction amounts
            case 4: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                // Same as the Paid sum, but only for rows whose paidOrReceived is exactly
                // Received.
                A0.t_2 query = A0.t_2.o(0, "SELECT SUM(finalAmount) FROM trans WHERE paidOrReceived='Received' ");
                CashCalculatorDatabase database = dao.database;
                database.b();
                Cursor cursor = DBUtil.query(database, query, false, null);
                double sum;
                try {
                    sum = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
                } finally {
                    cursor.close();
                    query.release();
                }
                return sum;
            }

            // Returns a list of  all 'Received' transactions
            default: {
                // Reached for any queryType other than 0 through 4, for example 5 or -1. Returns
                // the Received rows oldest first.
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                A0.t_2 query = A0.t_2.o(0, "SELECT * FROM trans WHERE paidOrReceived='Received' ORDER BY date Asc");
                CashCalculatorDatabase database = dao.database;
                database.b();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<Transaction> list;
                try {
                    int idColumn = android.support.v4.media.session.a_2.g0(cursor, "_id");
                    int dateColumn = android.support.v4.media.session.a_2.g0(cursor, "date");
                    int notesColumn = android.support.v4.media.session.a_2.g0(cursor, "notes");
                    int noOfNotesColumn = android.support.v4.media.session.a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = android.support.v4.media.session.a_2.g0(cursor, "finalAmount");
                    int detailsColumn = android.support.v4.media.session.a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = android.support.v4.media.session.a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = android.support.v4.media.session.a_2.g0(cursor, "notesDetailsArray");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notesDetailsJson = null;
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        if (!cursor.isNull(notesDetailsColumn)) {
                            notesDetailsJson = cursor.getString(notesDetailsColumn);
                        }
                        ArrayList notesDetailsArray = Converters.fromString(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount,
                                details, paidOrReceived, notesDetailsArray);
                        transaction.id = cursor.getInt(idColumn);
                        list.add(transaction);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }

        }


    }
}
