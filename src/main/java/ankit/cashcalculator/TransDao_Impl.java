package ankit.cashcalculator;

/** The transaction DAO under the name the LiveData filter tasks cast it to. */
public class TransDao_Impl extends TransactionDao {
    /**
     * Adds nothing and only passes the database on to TransactionDao.
     */
    public TransDao_Impl(CashCalculatorDatabase database) {
        super(database);
    }
}
