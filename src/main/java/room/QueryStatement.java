package room;

import androidx.room.RoomSQLiteQuery;

/** androidx.room.RoomSQLiteQuery under the name TransactionCallable, DateRangeCallable and the DAOs use. */
public class QueryStatement extends persistence.QueryStatement {
    protected QueryStatement(RoomSQLiteQuery query) {
        super(query);
    }

    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
