/*
 * Runs one of three jobs picked by queryType when called. Types 0 and 1 build a three-parameter
 * query on the trans table, bind the filter value and then the sort key twice, and hand the query
 * with a CursorListCallable to the DAO's database. Type 0 matches finalAmount exactly and type 1
 * matches notes with LIKE, and each returns that call's result unchanged. Any other type submits
 * the Callable in filterValue to the ExecutorService in source and returns its Future.
 */
package ankit.cashcalculator;

import data.TransactionRepository;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Tarea de filtrado de la lista de transaciones
 */
public final class FilterQueryTask implements Callable<Object> {

    // Atributos
    public final Object source;
    /**
     * filterValue is the value compared with the column. extra is the sort key string for types 0
     * and 1, and the repository for any other type.
     */
    public final Object filterValue, extra;
    public final int queryType;


    /**
     * Constuctor de la tarea de filtrado
     */
    public FilterQueryTask(Object source, Object filterValue, Object extra, int queryType) {
        // For 0 and 1, source must be a TransactionRepository; for default it must be an ExecutorService.
        this.queryType = queryType;
        this.source = source;
        this.filterValue = filterValue;
        this.extra = extra;

    }

    @Override
    public Object call() {

        // Each branch casts the fields to the types it expects, so a mismatched source,
        // filterValue or extra fails with ClassCastException inside call.
        switch (queryType) {
            // Filtra las transacciones por cantidad
            case 0: {
                TransactionRepository repo1 = (TransactionRepository) this.source;
                TransDao_Impl Dao2 = (TransDao_Impl) repo1.dao;
                A0.t_2 query = A0.t_2.o(3,
                        "SELECT * FROM trans WHERE finalAmount=? ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                String A_value1 = (String) filterValue;
                if (A_value1 == null) {
                    query.r(1);
                } else {
                    query.c(1, A_value1);
                }
                String A_extra1 = (String) extra;
                if (A_extra1 == null) {
                    query.r(2);
                } else {
                    query.c(2, A_extra1);
                }
                // The sort key fills parameters 2 and 3. With date_ascending the first CASE yields
                // date and the second yields NULL on every row, so rows come oldest first.
                // date_descending gives the reverse. Any other key value makes both CASE results
                // NULL and leaves the order unspecified.
                if (A_extra1 == null) {
                    query.r(3);
                } else {
                    query.c(3, A_extra1);
                }
                CashCalculatorDatabase database = Dao2.database;
                String[] tables = {"trans"};
                CursorListCallable queryCallable = new CursorListCallable(Dao2, query, 7);
                return database.d.a(tables, queryCallable);
            }

            // Filtra las transacciones por notas
            case 1: {
                TransactionRepository repository1 = (TransactionRepository) this.source;
                TransDao_Impl dao1 = (TransDao_Impl) repository1.dao;
                A0.t_2 query = A0.t_2.o(3,
                        "SELECT * FROM trans WHERE notes LIKE ?  ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                // LIKE matches the whole notes text unless the value carries % or _ wildcards, so
                // a partial search needs them in filterValue; SQLite ignores ASCII letter case
                // here.
                String N_value1 = (String) filterValue;
                if (N_value1 == null) {
                    query.r(1);
                } else {
                    query.c(1, N_value1);
                }
                String N_extra1 = (String) extra;
                if (N_extra1 == null) {
                    query.r(2);
                } else {
                    query.c(2, N_extra1);
                }
                if (N_extra1 == null) {
                    query.r(3);
                } else {
                    query.c(3, N_extra1);
                }
                CashCalculatorDatabase database = dao1.database;
                String[] tables = {"trans"};
                CursorListCallable queryCallable = new CursorListCallable(dao1, query, 6);
                return database.d.a(tables, queryCallable);
            }

            // Envía la tarea recibida al ejecutor
            default: {
                ExecutorService executorHolder = (ExecutorService) this.source;
                // extra must be a TransactionRepository or null here, or this cast throws.
                TransactionRepository repository = (TransactionRepository) this.extra;
                Callable task = (Callable) this.filterValue;
                Callable wrappedTask = task;
                return executorHolder.submit(wrappedTask);
            }
        }


    }


}
