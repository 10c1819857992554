/*
 * Binds a CurrencyNote or a Transaction to Room's shared INSERT statement, with the entity type
 * chosen by kind. Room's own insert methods call bind, which wraps the raw statement and passes it
 * to p. Callers that manage the statement themselves take it with a(), fill it with p() and give
 * it back with m(). p fills the placeholders in the column order of createQuery, so a column
 * change must be made in both places.
 */
package ankit.cashcalculator;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import room.WriteStatement;

/**
 * The insert adapter of the two DAOs (Room's generated EntityInsertionAdapter): kind 0 inserts a
 * CurrencyNote, any other kind a Transaction. a()/p()/m() are acquire/bind/release as
 * TransactionWriteTask calls them.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Only kind 0 inserts notes; every other kind, such as 1, inserts into trans.
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so a new row lets SQLite pick the key;
                // a nonzero id already in the table breaks the primary key, and OR ABORT then
                // fails the insert.
                return "INSERT OR ABORT INTO `CurrencyNotes` (`_id`,`denomination`,`country`,`show`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR ABORT INTO `trans` (`_id`,`date`,`notes`,`noOfNotes`,`totalAmount`,`onlineAmount`,`finalAmount`,`details`,`paidOrReceived`,`notesDetailsArray`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        p(new WriteStatement(statement), entity);
    }

    public WriteStatement a() {
        return new WriteStatement(acquire());
    }

    /**
     * Give back the same wrapper a() returned, after it has been filled and run, so the adapter
     * can reuse its statement.
     */
    public void m(WriteStatement statement) {
        release(statement.statement);
    }

    public void p(WriteStatement stmt, Object entity) {
        switch (kind) {
            case 0: {
                // The entity must match kind, or this cast throws ClassCastException.
                CurrencyNote note = (CurrencyNote) entity;
                stmt.i(1, note.rowId);
                stmt.d(2, note.denomination);
                if (note.country == null) stmt.r(3); else stmt.c(3, note.country);
                if (note.visible == null) stmt.r(4); else stmt.c(4, note.visible);
                break;
            }
            default: {
                Transaction transaction = (Transaction) entity;
                stmt.i(1, transaction.id);
                stmt.i(2, transaction.date);
                if (transaction.notes == null) stmt.r(3); else stmt.c(3, transaction.notes);
                stmt.i(4, transaction.noOfNotes);
                stmt.d(5, transaction.totalAmount);
                stmt.d(6, transaction.onlineAmount);
                stmt.d(7, transaction.finalAmount);
                if (transaction.details == null) stmt.r(8); else stmt.c(8, transaction.details);
                if (transaction.paidOrReceived == null) stmt.r(9); else stmt.c(9, transaction.paidOrReceived);
                // A missing list is stored as SQL NULL (Gson would write the text "null").
                if (transaction.notesDetailsArray == null) stmt.r(10); else stmt.c(10, new Gson().toJson(transaction.notesDetailsArray));
                break;
            }
        }
    }
}
