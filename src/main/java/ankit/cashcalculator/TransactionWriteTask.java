/*
 * Applies one write, chosen by the operation tag, to a Transaction through the DAO held by the
 * repository: 0 goes through the inserter and returns a Long, 1 through the updater and any other
 * value through the deleter, each of these two returning the Integer the writer reports as rows.
 * Every case calls database.m() only after the write returns normally, and database.j() in a
 * finally block, so j runs whether the write succeeds or throws.
 */
package ankit.cashcalculator;

import data.TransactionRepository;

import java.util.concurrent.Callable;

/** Writes one transaction entry inside a database transaction; the operation picks the DAO writer. */
public final class TransactionWriteTask implements Callable<Object> {
    public final int operation;
    public final TransactionRepository owner;
    public final Transaction entry;

    public TransactionWriteTask(TransactionRepository owner, Transaction entry, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final Transaction item = entry;
                CashCalculatorDatabase database = accessor.database;
                database.b();
                // b and c run before the try, so if either throws, j is not reached.
                database.c();
                try {
                    EntityInserter writer = accessor.inserter;
                    room.WriteStatement statement = writer.a();
                    long result;
                    // The inner finally calls writer.m on the statement whether p or a throws, and
                    // does so before database.m or j.
                    try {
                        writer.p(statement, item);
                        result = statement.a();
                    } finally {
                        writer.m(statement);
                    }
                    database.m();
                    return Long.valueOf(result);
                } finally {
                    database.j();
                }
            }
            case 1: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final Transaction item = entry;
                CashCalculatorDatabase database = accessor.database;
                database.b();
                database.c();
                try {
                    // accessor.updater must be a TransactionWriter or the cast throws
                    // ClassCastException; the deleter in the default case has the same
                    // precondition.
                    TransactionWriter writer = (TransactionWriter) accessor.updater;
                    int rows = writer.write(item);
                    database.m();
                    return Integer.valueOf(rows);
                } finally {
                    database.j();
                }
            }
            default: {
                TransactionDao accessor = (TransactionDao) owner.holder;
                final Transaction item = entry;
                CashCalculatorDatabase database = accessor.database;
                database.b();
                database.c();
                try {
                    TransactionWriter writer = (TransactionWriter) accessor.deleter;
                    int rows = writer.write(item);
                    database.m();
                    return Integer.valueOf(rows);
                } finally {
                    database.j();
                }
            }
        }
    }
}
