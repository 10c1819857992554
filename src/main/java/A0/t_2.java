/*
 * Wraps a pooled RoomSQLiteQuery in QueryStatement; o builds it, then r, c and i bind null, text
 * and long parameters by index.
 */
package A0;

import androidx.room.RoomSQLiteQuery;

/** androidx.room.RoomSQLiteQuery under short names: o(argCount, sql) acquire, r/c/i bindNull/bindString/bindLong. */
public final class t_2 extends room.QueryStatement {
    private t_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static t_2 o(int argCount, String sql) {
        // acquire takes the SQL first, so o's two arguments are passed in swapped order.
        return new t_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void r(int index) { bindNull(index); }
    public void c(int index, String value) { bindString(index, value); }
    public void i(int index, long value) { bindLong(index, value); }
}
