package ankit.cashcalculator;

import java.util.List;

import room.QueryStatement;

/** The CurrencyNotes DAO: the face values of a country, and the insert/update/delete adapters. */
public class CurrencyNoteDao extends DenominationDao {
    public final EntityInserter inserter;
    public final TransactionWriter deleter;
    public final TransactionWriter updater;

    public CurrencyNoteDao(CashCalculatorDatabase db) {
        super(db);
        this.inserter = new EntityInserter(db, 0);
        this.deleter = new TransactionWriter(db, 0);
        this.updater = new TransactionWriter(db, 1);
    }

    /** Every CurrencyNotes row of a country (shown or not), in table order. */
    @SuppressWarnings("unchecked")
    public final List<CurrencyNote> getNotes(String country) {
        // The argument count comes first, then the SQL. The single ? is bound at index 1.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM CurrencyNotes WHERE country = ? ORDER BY _id");
        // A null country binds NULL, and "country = NULL" matches no row, so the result is empty.
        if (country == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, country);
        }
        // Room's check throws when this is called on the main thread, so callers must use a
        // background thread.
        db.assertNotMainThread();
        return (List<CurrencyNote>) new CursorListCallable(this, query, 10).call();
    }

    /** Writes a row back (its show flag), in one database transaction; returns the rows changed. */
    public final int update(CurrencyNote note) {
        db.assertNotMainThread();
        // Without setTransactionSuccessful, endTransaction rolls back, for example when write
        // throws.
        db.beginTransaction();
        try {
            int rows = updater.write(note);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    /** The shown CurrencyNotes rows of a country, in table order. */
    @SuppressWarnings("unchecked")
    public final List<CurrencyNote> getShownNotes(String country) {
        QueryStatement query = QueryStatement.acquire(2, "SELECT * FROM CurrencyNotes WHERE country = ? AND show = ? ORDER BY _id");
        if (country == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, country);
        }
        // Only rows whose show column equals CurrencyNote.SHOWN are returned, the same value the
        // seeding inserts.
        query.bindString(2, CurrencyNote.SHOWN);
        db.assertNotMainThread();
        return (List<CurrencyNote>) new CursorListCallable(this, query, 10).call();
    }
}
