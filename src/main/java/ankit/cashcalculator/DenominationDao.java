package ankit.cashcalculator;

/** The CurrencyNotes DAO as CursorListCallable sees it: the database under the name db. */
public class DenominationDao {
    public final CashCalculatorDatabase db;

    /**
     * Keeps the database that the CurrencyNotes queries run against.
     */
    public DenominationDao(CashCalculatorDatabase db) {
        this.db = db;
    }
}
