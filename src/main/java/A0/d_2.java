package A0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.room.EntityDeletionOrUpdateAdapter under its R8 names: k() createQuery, p() bind, write() handle. */
public abstract class d_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String k();

    public abstract void p(F0.j_2 statement, Object entity);

    @Override
    protected final String createQuery() { return k(); }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) { p(new F0.j_2(statement), entity); }

    public final int write(Object entity) { return handle(entity); }
}
