package ankit.cashcalculator;

/** The transaction DAO's database (as database) and its insert/update/delete adapters for table trans. */
public class TransactionDao extends DatabaseHolder {
    public final CashCalculatorDatabase database;
    public final EntityInserter inserter;
    public final TransactionWriter updater;
    public final TransactionWriter deleter;

    public TransactionDao(CashCalculatorDatabase database) {
        super(database);
        // Stored here so TransDao's queries reach the database under this name.
        this.database = database;
        this.inserter = new EntityInserter(database, 1);
        // All three adapters are built once for each DAO instance.
        this.updater = new TransactionWriter(database, 3);
        this.deleter = new TransactionWriter(database, 2);
    }
}
