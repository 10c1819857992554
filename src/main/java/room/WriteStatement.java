/*
 * Forwards binds and an insert to a SupportSQLiteStatement. i binds a long, d a double, r null and
 * c a string, while a runs executeInsert and returns its result, which is the new row id or -1.
 */
package room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite.db.SupportSQLiteStatement under the short member names the writers call. */
public final class WriteStatement {
    public final SupportSQLiteStatement statement;

    public WriteStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void i(int index, long value) { statement.bindLong(index, value); }
    public void d(int index, double value) { statement.bindDouble(index, value); }
    public void r(int index) { statement.bindNull(index); }
    public void c(int index, String value) { statement.bindString(index, value); }
    public long a() { return statement.executeInsert(); }
}
