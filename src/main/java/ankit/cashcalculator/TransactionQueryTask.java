/*
 * Runs one read against the trans table, chosen by the operation tag, with searchText bound into
 * every query's placeholders. Tags 0 and 3 read matching rows now and map each to a Transaction;
 * tags 1, 5, 6 and 7 return a single SUM of finalAmount as a Double. Tags 2, 4 and any other value
 * do not query here but hand the prepared statement to a CursorListCallable and return the result
 * of database.d.a called with the table name and that callable. For the immediate reads the cursor
 * and statement are closed in a finally block, even when mapping throws.
 */
package ankit.cashcalculator;

import android.database.Cursor;
import android.support.v4.media.session.a_2;

import data.TransactionRepository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

/** Runs one of the read queries on the trans table; the operation picks the query. */
public final class TransactionQueryTask implements Callable<Object> {
    /**
     * Picks the query: 0 notes LIKE list, 1 and 5 sums by finalAmount for Paid and Received, 6 and
     * 7 sums by notes LIKE for Received and Paid, 2 and 4 Received and Paid lists in chosen date
     * order, 3 list by finalAmount, anything else all rows in chosen date order.
     */
    public final int operation;
    public final TransactionRepository owner;
    /**
     * Bound as given into each placeholder; a null value takes a separate binding branch in every
     * case.
     */
    public final String searchText;

    public TransactionQueryTask(TransactionRepository owner, String searchText, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.searchText = searchText;
    }

    @Override
    public final Object call() {
        // Each case builds its own statement and reads owner.holder afresh, so cases share no
        // state beyond the fields.
        switch (operation) {
            case 0: {
                // owner.holder must be a TransactionDao, or the cast throws ClassCastException.
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // The filter is bound as is, so any % or _ wildcards must already be in
                // searchText; without them LIKE matches only the whole notes text.
                String sql = "SELECT * FROM trans WHERE notes LIKE ?  ORDER BY date Asc";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) {
                    statement.r(1);
                } else {
                    statement.c(1, filter);
                }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int indexId = a_2.g0(cursor, "_id");
                    int indexDate = a_2.g0(cursor, "date");
                    int indexNotes = a_2.g0(cursor, "notes");
                    int indexNoOfNotes = a_2.g0(cursor, "noOfNotes");
                    int indexTotalAmount = a_2.g0(cursor, "totalAmount");
                    int indexOnlineAmount = a_2.g0(cursor, "onlineAmount");
                    int indexFinalAmount = a_2.g0(cursor, "finalAmount");
                    int indexDetails = a_2.g0(cursor, "details");
                    int indexPaidOrReceived = a_2.g0(cursor, "paidOrReceived");
                    int indexNotesDetailsArray = a_2.g0(cursor, "notesDetailsArray");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList result = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once,
                    // and none when nothing matches, returning an empty list.
                    while (cursor.moveToNext()) {
                        Transaction item;
                        final long date = cursor.getLong(indexDate);
                        // Nullable text columns are checked with isNull so SQL NULL becomes a Java
                        // null; numeric columns are read directly.
                        final String notes = cursor.isNull(indexNotes) ? null : cursor.getString(indexNotes);
                        final int noOfNotes = cursor.getInt(indexNoOfNotes);
                        final double totalAmount = cursor.getDouble(indexTotalAmount);
                        final double onlineAmount = cursor.getDouble(indexOnlineAmount);
                        final double finalAmount = cursor.getDouble(indexFinalAmount);
                        final String details = cursor.isNull(indexDetails) ? null : cursor.getString(indexDetails);
                        final String paidOrReceived = cursor.isNull(indexPaidOrReceived) ? null : cursor.getString(indexPaidOrReceived);
                        String notesDetailsArray = null;
                        if (!cursor.isNull(indexNotesDetailsArray)) {
                            notesDetailsArray = cursor.getString(indexNotesDetailsArray);
                        }
                        // notesDetailsArray holds text that NotesConverter turns into the row's
                        // notes-details list; a NULL column reaches it as null.
                        final ArrayList notesDetails = NotesConverter.parseList(notesDetailsArray);
                        item = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        // The id is not a constructor argument, so it is set from _id after
                        // construction.
                        item.id = cursor.getInt(indexId);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 1: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Sums finalAmount over Paid rows whose finalAmount equals the bound searchText.
                String sql = "SELECT SUM(finalAmount) FROM trans WHERE finalAmount =?  AND paidOrReceived='Paid' ";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // A single aggregate row is expected; the 0.0 fallback applies only if the
                    // cursor has no row at all. The sum comes back boxed as a Double for the
                    // Object return.
                    return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
                } finally { cursor.close(); statement.release(); }
            }
            case 2: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Both placeholders get the same searchText. Example: "date_ascending" makes the
                // first CASE yield date and the second NULL for every row, so rows sort by date
                // ascending; "date_descending" sorts them descending; any other value makes both
                // keys NULL and leaves the order unspecified.
                String sql = "SELECT * FROM trans WHERE paidOrReceived='Received' ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ";
                A0.t_2 statement = A0.t_2.o(2, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                if (filter == null) { statement.r(2); } else { statement.c(2, filter); }
                CashCalculatorDatabase database = accessor.database;
                // No query runs here; the statement passes to the CursorListCallable and is not
                // released in this method, unlike the immediate reads.
                return database.d.a(new String[]{"trans"}, new CursorListCallable(accessor, statement, 2));
            }
            case 3: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Lists rows whose finalAmount equals the bound searchText, oldest date first.
                String sql = "SELECT * FROM trans WHERE finalAmount=? ORDER BY date Asc";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int indexId = a_2.g0(cursor, "_id");
                    int indexDate = a_2.g0(cursor, "date");
                    int indexNotes = a_2.g0(cursor, "notes");
                    int indexNoOfNotes = a_2.g0(cursor, "noOfNotes");
                    int indexTotalAmount = a_2.g0(cursor, "totalAmount");
                    int indexOnlineAmount = a_2.g0(cursor, "onlineAmount");
                    int indexFinalAmount = a_2.g0(cursor, "finalAmount");
                    int indexDetails = a_2.g0(cursor, "details");
                    int indexPaidOrReceived = a_2.g0(cursor, "paidOrReceived");
                    int indexNotesDetailsArray = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList result = new ArrayList(cursor.getCount());
                    // Each row maps exactly as in case 0.
                    while (cursor.moveToNext()) {
                        Transaction item;
                        final long date = cursor.getLong(indexDate);
                        final String notes = cursor.isNull(indexNotes) ? null : cursor.getString(indexNotes);
                        final int noOfNotes = cursor.getInt(indexNoOfNotes);
                        final double totalAmount = cursor.getDouble(indexTotalAmount);
                        final double onlineAmount = cursor.getDouble(indexOnlineAmount);
                        final double finalAmount = cursor.getDouble(indexFinalAmount);
                        final String details = cursor.isNull(indexDetails) ? null : cursor.getString(indexDetails);
                        final String paidOrReceived = cursor.isNull(indexPaidOrReceived) ? null : cursor.getString(indexPaidOrReceived);
                        String notesDetailsArray = null;
                        if (!cursor.isNull(indexNotesDetailsArray)) {
                            notesDetailsArray = cursor.getString(indexNotesDetailsArray);
                        }
                        final ArrayList notesDetails = NotesConverter.parseList(notesDetailsArray);
                        item = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        item.id = cursor.getInt(indexId);
                        result.add(item);
                    }
                    return result;
                } finally { cursor.close(); statement.release(); }
            }
            case 4: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Same date ordering as case 2, but over Paid rows.
                String sql = "SELECT * FROM trans WHERE paidOrReceived='Paid' ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ";
                A0.t_2 statement = A0.t_2.o(2, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                if (filter == null) { statement.r(2); } else { statement.c(2, filter); }
                CashCalculatorDatabase database = accessor.database;
                // As in case 2, the statement is handed over with the callable rather than
                // released here.
                return database.d.a(new String[]{"trans"}, new CursorListCallable(accessor, statement, 0));
            }
            case 5: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Mirror of case 1 for Received rows.
                String sql = "SELECT SUM(finalAmount) FROM trans WHERE finalAmount =?  AND paidOrReceived='Received' ";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // As in case 1, 0.0 is returned only when the cursor has no row.
                    return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
                } finally { cursor.close(); statement.release(); }
            }
            case 6: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Sums finalAmount over Received rows whose notes match the LIKE pattern; as in
                // case 0, wildcards must come with searchText.
                String sql = "SELECT SUM(finalAmount) FROM trans WHERE notes LIKE ?  AND paidOrReceived='Received' ";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
                } finally { cursor.close(); statement.release(); }
            }
            case 7: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Same LIKE sum as case 6, over Paid rows.
                String sql = "SELECT SUM(finalAmount) FROM trans WHERE notes LIKE ?  AND paidOrReceived='Paid' ";
                A0.t_2 statement = A0.t_2.o(1, sql);
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                CashCalculatorDatabase database = accessor.database;
                database.b();
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
                } finally { cursor.close(); statement.release(); }
            }
            default: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final String filter = searchText;
                // Applies the case 2 ordering to all rows, with no paidOrReceived filter.
                String sql = "SELECT * FROM trans ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ";
                A0.t_2 statement = A0.t_2.o(2, sql);
                // Both placeholders again receive the same text, so the sort key works as in case
                // 2.
                if (filter == null) { statement.r(1); } else { statement.c(1, filter); }
                if (filter == null) { statement.r(2); } else { statement.c(2, filter); }
                CashCalculatorDatabase database = accessor.database;
                return database.d.a(new String[]{"trans"}, new CursorListCallable(accessor, statement, 4));
            }
        }
    }
}
