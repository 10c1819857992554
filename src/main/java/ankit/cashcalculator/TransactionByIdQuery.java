/*
 * Reads the trans table row whose _id equals the given id on the calling thread and maps it to a
 * Transaction, with the notesDetailsArray text turned into a list by NotesConverter. The query
 * goes through Room's DBUtil.query, and the cursor and statement are released in a finally block
 * whether mapping succeeds or throws.
 */
package ankit.cashcalculator;

import android.database.Cursor;
import android.support.v4.media.session.a_2;

import data.TransactionRepository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

/** Loads one transaction by its id, or null when none matches. */
public final class TransactionByIdQuery implements Callable<Object> {
    public final TransactionRepository owner;
    public final int id;

    public TransactionByIdQuery(TransactionRepository owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        // owner.holder must be a TransactionDao; otherwise the cast throws ClassCastException.
        TransactionDao accessor = (TransactionDao) owner.holder;
        final int filter = id;
        String sql = "SELECT * FROM trans WHERE _id =?";
        A0.t_2 statement = A0.t_2.o(1, sql);
        statement.i(1, filter);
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
            Transaction item = null;
            // Only the first row is read; any further rows would be ignored.
            if (cursor.moveToFirst()) {
                final long date = cursor.getLong(indexDate);
                // Nullable text columns are checked with isNull first so an SQL NULL becomes a
                // Java null.
                final String notes = cursor.isNull(indexNotes) ? null : cursor.getString(indexNotes);
                final int noOfNotes = cursor.getInt(indexNoOfNotes);
                final double totalAmount = cursor.getDouble(indexTotalAmount);
                final double onlineAmount = cursor.getDouble(indexOnlineAmount);
                final double finalAmount = cursor.getDouble(indexFinalAmount);
                final String details = cursor.isNull(indexDetails) ? null : cursor.getString(indexDetails);
                final String paidOrReceived = cursor.isNull(indexPaidOrReceived) ? null : cursor.getString(indexPaidOrReceived);
                // A NULL notesDetailsArray is passed to parseList as null.
                String notesDetailsArray = null;
                if (!cursor.isNull(indexNotesDetailsArray)) {
                    notesDetailsArray = cursor.getString(indexNotesDetailsArray);
                }
                final ArrayList notesDetails = NotesConverter.parseList(notesDetailsArray);
                item = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                // The constructor takes no id, so it is set from _id after construction.
                item.id = cursor.getInt(indexId);
            }
            return item;
        } finally { cursor.close(); statement.release(); }
    }
}
