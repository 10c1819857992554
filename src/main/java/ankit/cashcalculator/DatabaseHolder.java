package ankit.cashcalculator;

/** The transaction DAO as CursorListCallable sees it: the database under the name db. */
public class DatabaseHolder {
    public final CashCalculatorDatabase db;

    /**
     * Final, so this holder always refers to the database it was built with.
     */
    public DatabaseHolder(CashCalculatorDatabase db) {
        this.db = db;
    }
}
