/*
 * Runs one of two date-bounded searches over the trans table, picked by queryType: 0 matches notes
 * with LIKE, and any other value compares finalAmount for equality. Both build a five-parameter
 * query and bind the filter text, the start and end times, and the sort key twice. They then pass
 * the query with a CursorListCallable to the DAO's database and return that call's result
 * unchanged.
 */
package ankit.cashcalculator;

import data.TransactionRepository;

import java.util.concurrent.Callable;

/**
 * Tarea de filtrado de la lista de transaciones
 */
public final class FilteredTransactionTask implements Callable<Object> {

    // Atributos
    public final int queryType;
    public final TransactionRepository repository;
    /**
     * notesFilter holds the notes pattern for type 0 and the amount text for other types;
     * sortOrder chooses the date order.
     */
    public final String notesFilter, sortOrder;
    /**
     * Both bounds are compared with the date column, so they must use the same unit the rows
     * store.
     */
    public final long startTime, endTime;


    /**
     * Constuctor de la tarea de filtrado
     */
    public FilteredTransactionTask(TransactionRepository repository, String notesFilter, long startTime, long endTime, String sortOrder,
                                   int queryType) {
        this.queryType = queryType;

        this.repository = repository;
        this.notesFilter = notesFilter;

        this.startTime = startTime;
        this.endTime = endTime;

        this.sortOrder = sortOrder;


    }

    @Override
    public Object call() {

        switch (queryType) {
            // Filtra las transacciones por notas dentro de un rango de fechas
            case 0: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                A0.t_2 query = A0.t_2.o(5,
                        "SELECT * FROM trans WHERE notes LIKE ?  AND (date BETWEEN  ? AND ?) ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                if (notesFilter == null) {
                    query.r(1);
                } else {
                    query.c(1, notesFilter);
                }
                // BETWEEN includes both ends. With startTime 1000 and endTime 2000, rows dated
                // 1000, 1500 and 2000 match but 2001 does not. A start greater than the end
                // matches nothing.
                query.i(2, startTime);
                query.i(3, endTime);
                if (sortOrder == null) {
                    query.r(4);
                } else {
                    query.c(4, sortOrder);
                }
                // Parameters 4 and 5 both take the sort key. date_ascending sorts by rising date
                // and date_descending by falling date. Any other key leaves the order unspecified.
                if (sortOrder == null) {
                    query.r(5);
                } else {
                    query.c(5, sortOrder);
                }
                CashCalculatorDatabase database = dao.database;
                String[] tables = {"trans"};
                CursorListCallable queryCallable = new CursorListCallable(dao, query, 8);
                return database.d.a(tables, queryCallable);
            }

            // Filtra las transacciones por cantidad dentro de un rango de fechas
            default: {
                TransDao_Impl dao = (TransDao_Impl) repository.dao;
                A0.t_2 query = A0.t_2.o(5,
                        "SELECT * FROM trans WHERE finalAmount=?  AND (date BETWEEN  ? AND ?) ORDER BY  CASE WHEN ? = 'date_ascending' THEN date END ASC, CASE WHEN ? ='date_descending' THEN date END DESC ");
                // Same bindings as type 0, but the first parameter is checked against finalAmount
                // by equality instead of notes with LIKE, and 9 rather than 8 goes to
                // CursorListCallable.
                if (notesFilter == null) {
                    query.r(1);
                } else {
                    query.c(1, notesFilter);
                }
                query.i(2, startTime);
                query.i(3, endTime);
                if (sortOrder == null) {
                    query.r(4);
                } else {
                    query.c(4, sortOrder);
                }
                if (sortOrder == null) {
                    query.r(5);
                } else {
                    query.c(5, sortOrder);
                }
                CashCalculatorDatabase database = dao.database;
                String[] tables = {"trans"};
                CursorListCallable queryCallable = new CursorListCallable(dao, query, 9);
                return database.d.a(tables, queryCallable);
            }
        }


    }


}
