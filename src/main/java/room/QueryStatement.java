/*
 * Wraps a RoomSQLiteQuery so query code can bind arguments, read the SQL and release it through
 * one type. Because the wrapper also implements SupportSQLiteQuery, it can be passed wherever Room
 * accepts a query. Every method forwards to the wrapped query, so the pooling and binding rules
 * are those of RoomSQLiteQuery.
 */
package room;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx.room.RoomSQLiteQuery (final) as the query tasks and DAOs name it: a delegating wrapper. */
public class QueryStatement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected QueryStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * The argument count comes first here but is passed second to RoomSQLiteQuery.acquire; it sets
     * how many bind slots the query has.
     */
    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void bindNull(int index) { query.bindNull(index); }
    public final void bindLong(int index, long value) { query.bindLong(index, value); }
    public final void bindString(int index, String value) { query.bindString(index, value); }
    public final void release() { query.release(); }

    @Override
    public String getSql() { return query.getSql(); }

    @Override
    public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }

    @Override
    public int getArgCount() { return query.getArgCount(); }
}
