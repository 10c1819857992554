/*
 * Reads the rows of a prepared Room query and maps each cursor row into an object, returning the
 * whole list from call(). The database argument decides the row type: a DatabaseHolder gives
 * Transaction rows through ten named columns, and a DenominationDao gives CurrencyNote rows
 * through four. The mode picks which of these two mappings runs. It does not pick rows, because
 * the query text alone decides which rows come back. The JSON column of each transaction goes
 * through ListJsonParser. The query object is released only when the instance is finalized, not
 * after call().
 */
package ankit.cashcalculator;

import android.database.Cursor;
import android.support.v4.media.session.a_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import room.QueryStatement;
import androidx.room.util.DBUtil;

/**
 * call() uses the raw Callable type, so it returns Object. The caller must cast the result to an
 * ArrayList of Transaction for modes 0 through 9, or of CurrencyNote for any other mode. Because
 * of generic erasure, a wrong cast only fails later, when an element is used.
 */
public final class CursorListCallable implements Callable {
    // 0-9 read transaction rows, any other value reads denomination rows
    public final int mode;
    /**
     * Held as Object so one class can read from two sources. call() casts it to DatabaseHolder for
     * modes 0 through 9 and to DenominationDao otherwise, then takes the db field. Pairing a mode
     * with the other type throws ClassCastException before any query runs. A null value throws
     * NullPointerException at the db access.
     */
    public final Object database;
    /**
     * Every call() on this instance uses this query, and call() never releases it, so the same
     * object can be invoked again. Release happens only in finalize().
     */
    public final QueryStatement query;

    /**
     * Stores the arguments as given, with no checks. An out-of-range mode is not rejected; it
     * simply routes to the denomination branch of call(). A mismatched database object only shows
     * up when call() casts it.
     */
    public CursorListCallable(Object object, QueryStatement queryStatement, int mode) {
        this.mode = mode;
        this.database = object;
        this.query = queryStatement;
    }

    /**
     * The transaction read used by mode 9. Its columns, null handling and Transaction construction
     * match the inline blocks for modes 0 through 8 in call(). A change to the transaction columns
     * therefore has to be made here and in each of those blocks, or the modes will return
     * differently shaped objects.
     */
    private final Object readRows() {
        // Unwraps the holder's db field as CashCalculatorDatabase_Impl and runs the stored query
        // on it. The finally block below closes the returned cursor on every exit path.
        Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
        try {
            // The int that g0 returns for each column name is kept as the column index for every
            // getter call in the loop. The ten lookups therefore happen once per query rather than
            // once per row.
            int idColumn = a_2.g0(cursor, "_id");
            int dateColumn = a_2.g0(cursor, "date");
            int notesColumn = a_2.g0(cursor, "notes");
            int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
            int totalAmountColumn = a_2.g0(cursor, "totalAmount");
            int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
            int finalAmountColumn = a_2.g0(cursor, "finalAmount");
            int detailsColumn = a_2.g0(cursor, "details");
            int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
            int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
            // Pre-sized to the cursor's row count. With zero rows the loop body never runs, and
            // the method returns this empty list rather than null.
            ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
            // A new cursor sits before its first row, so the first moveToNext lands on row one,
            // and the call returns false after the last row. For example, three rows give three
            // iterations and a list of three transactions.
            while (cursor.moveToNext()) {
                // The numeric columns (date, noOfNotes and the three amounts) are read without an
                // isNull check, unlike the text columns.
                long date = cursor.getLong(dateColumn);
                // Each text column is tested with isNull first, so a SQL NULL reaches the
                // Transaction as Java null.
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                int noOfNotes = cursor.getInt(noOfNotesColumn);
                double totalAmount = cursor.getDouble(totalAmountColumn);
                double onlineAmount = cursor.getDouble(onlineAmountColumn);
                double finalAmount = cursor.getDouble(finalAmountColumn);
                String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                // parseList turns a null or blank value into an empty list. Malformed JSON also
                // becomes an empty list, after its stack trace is printed, so one bad row does not
                // abort the whole read.
                ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                // The argument order is date, notes, noOfNotes, the three doubles, details,
                // paidOrReceived, notesDetails. Swapping two of the adjacent doubles or the two
                // adjacent strings would still compile, so keep the order exact.
                Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                // The row id is not a constructor argument, so it is assigned after construction.
                // Without this line the Transaction would not carry its row's _id.
                transaction.id = cursor.getInt(idColumn);
                arrayList.add(transaction);
            }
            // Every value has already been copied out of the cursor into Transaction objects, so
            // closing the cursor in finally before the caller gets the list does not affect them.
            return arrayList;
        }
        finally {
            // Runs whether the loop completes or a getter, the JSON parse or the constructor
            // throws, so this method never leaves the cursor open.
            cursor.close();
        }
    }

    @Override
    public Object call() {
        switch (this.mode) {
            // Written first, but Java only takes default when the mode matches none of 0 through
            // 9. Label order in a switch does not affect which label is chosen.
            default: {
                // This is the only branch that casts database to DenominationDao, so an instance
                // meant for denominations must be built with one.
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DenominationDao) this.database).db), this.query, false, null);
                try {
                    // Only four columns are looked up here. As in the transaction path, each
                    // returned int serves as the cursor column index in the reads below.
                    int idColumn = a_2.g0(cursor, "_id");
                    int denominationColumn = a_2.g0(cursor, "denomination");
                    int countryColumn = a_2.g0(cursor, "country");
                    int showColumn = a_2.g0(cursor, "show");
                    // Sized by the row count, so an empty result returns an empty list.
                    ArrayList<CurrencyNote> arrayList = new ArrayList<CurrencyNote>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The amount is read as a double without an isNull check. Country and
                        // show, below, map SQL NULL to Java null.
                        double value = cursor.getDouble(denominationColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        String show = cursor.isNull(showColumn) ? null : cursor.getString(showColumn);
                        // The constructor takes country, show and then the amount, the reverse of
                        // the read order. Country and show are both strings, so swapping them
                        // would still compile.
                        CurrencyNote denomination = new CurrencyNote(country, show, value);
                        // The row id is set after construction because the constructor has no
                        // parameter for it.
                        denomination.rowId = cursor.getInt(idColumn);
                        arrayList.add(denomination);
                    }
                    return arrayList;
                }
                finally {
                    // Closes the denomination cursor on return and on any exception from the reads
                    // or the constructor.
                    cursor.close();
                }
            }
            // Mode 9 delegates to readRows instead of holding an inline copy. The list it returns
            // has the same shape as those of the other transaction modes.
            case 9: {
                Object object = this.readRows();
                return object;
            }
            // Modes 1 through 8 each hold an identical inline transaction read. Their results
            // differ only by the query the instance was built with, since the mode number neither
            // filters nor sorts.
            case 8: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 7 reads through DatabaseHolder like every transaction mode, so giving mode 7 a
            // DenominationDao throws ClassCastException at this cast.
            case 7: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The date is taken as a long and passed through unchanged, so whatever
                        // unit the column stores reaches the Transaction as is.
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 6 repeats the transaction read. Like the others, its list is sized by getCount
            // before the first row is read.
            case 6: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 5 uses the same mapping. The try block opens right after the query, so the
            // finally block covers the column lookups as well as the loop.
            case 5: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 4 uses the same mapping. Each iteration builds a new Transaction and gets its
            // own notes-detail list from parseList.
            case 4: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        // The three amounts each come from their own column as stored; nothing
                        // here derives one amount from another.
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 3 uses the same mapping. Rows are appended in cursor order, so the list keeps
            // whatever ordering the query specifies.
            case 3: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 2 uses the same mapping. A null notesDetailsArray in any row gives that row an
            // empty list rather than null.
            case 2: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Mode 1 uses the same mapping, and its result is the raw ArrayList that the caller
            // casts.
            case 1: {
                Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
                try {
                    int idColumn = a_2.g0(cursor, "_id");
                    int dateColumn = a_2.g0(cursor, "date");
                    int notesColumn = a_2.g0(cursor, "notes");
                    int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
                    int totalAmountColumn = a_2.g0(cursor, "totalAmount");
                    int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
                    int finalAmountColumn = a_2.g0(cursor, "finalAmount");
                    int detailsColumn = a_2.g0(cursor, "details");
                    int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
                    int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
                    ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        int noOfNotes = cursor.getInt(noOfNotesColumn);
                        double totalAmount = cursor.getDouble(totalAmountColumn);
                        double onlineAmount = cursor.getDouble(onlineAmountColumn);
                        double finalAmount = cursor.getDouble(finalAmountColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                        String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                        ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                        Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                        transaction.id = cursor.getInt(idColumn);
                        arrayList.add(transaction);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Case 0 has no statements and no break, so control leaves the switch and runs the
            // transaction block that follows.
            case 0: 
        }
        // Reached only for mode 0, because every other case and default return from inside the
        // switch. The mapping matches that of modes 1 through 9.
        Cursor cursor = DBUtil.query(((CashCalculatorDatabase_Impl) ((DatabaseHolder) this.database).db), this.query, false, null);
        try {
            int idColumn = a_2.g0(cursor, "_id");
            int dateColumn = a_2.g0(cursor, "date");
            int notesColumn = a_2.g0(cursor, "notes");
            int noOfNotesColumn = a_2.g0(cursor, "noOfNotes");
            int totalAmountColumn = a_2.g0(cursor, "totalAmount");
            int onlineAmountColumn = a_2.g0(cursor, "onlineAmount");
            int finalAmountColumn = a_2.g0(cursor, "finalAmount");
            int detailsColumn = a_2.g0(cursor, "details");
            int paidOrReceivedColumn = a_2.g0(cursor, "paidOrReceived");
            int notesDetailsColumn = a_2.g0(cursor, "notesDetailsArray");
            ArrayList<Transaction> arrayList = new ArrayList<Transaction>(cursor.getCount());
            while (cursor.moveToNext()) {
                long date = cursor.getLong(dateColumn);
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                int noOfNotes = cursor.getInt(noOfNotesColumn);
                double totalAmount = cursor.getDouble(totalAmountColumn);
                double onlineAmount = cursor.getDouble(onlineAmountColumn);
                double finalAmount = cursor.getDouble(finalAmountColumn);
                String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                String paidOrReceived = cursor.isNull(paidOrReceivedColumn) ? null : cursor.getString(paidOrReceivedColumn);
                String notesDetailsJson = cursor.isNull(notesDetailsColumn) ? null : cursor.getString(notesDetailsColumn);
                ArrayList notesDetails = ListJsonParser.parseList(notesDetailsJson);
                Transaction transaction = new Transaction(date, notes, noOfNotes, totalAmount, onlineAmount, finalAmount, details, paidOrReceived, notesDetails);
                transaction.id = cursor.getInt(idColumn);
                arrayList.add(transaction);
            }
            // As in every other mode, the list is empty rather than null when the query matches no
            // rows.
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * The runtime calls this when it collects the object, at most once and at a time it chooses,
     * not after call(). Until then the query stays held.
     */
    @Override
    public final void finalize() {
        // Every path, whatever the mode, calls release exactly once and returns, so the mode has
        // no effect on cleanup.
        switch (this.mode) {
            default: {
                this.query.release();
                return;
            }
            case 9: {
                this.query.release();
                return;
            }
            case 8: {
                this.query.release();
                return;
            }
            case 7: {
                this.query.release();
                return;
            }
            case 6: {
                this.query.release();
                return;
            }
            case 5: {
                this.query.release();
                return;
            }
            case 4: {
                this.query.release();
                return;
            }
            case 3: {
                this.query.release();
                return;
            }
            case 2: {
                this.query.release();
                return;
            }
            case 1: {
                this.query.release();
                return;
            }
            // Case 0 is empty, so it falls out of the switch to the release that follows.
            case 0: 
        }
        // Reached only for mode 0. It makes the same release call as the other branches.
        this.query.release();
    }
}
