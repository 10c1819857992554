package room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.room.EntityDeletionOrUpdateAdapter with the short names its subclass and callers use:
 * k() createQuery, p() bind, write() handle.
 */
public abstract class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public DeleteOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract String k();

    public abstract void p(WriteStatement statement, Object entity);

    @Override
    protected final String createQuery() { return k(); }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) { p(new WriteStatement(statement), entity); }

    /**
     * Returns the number of rows changed, 0 when no row matches.
     */
    public final int write(Object entity) { return handle(entity); }
}
