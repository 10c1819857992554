package ankit.cashcalculator;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import data.TransactionRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * ViewModel that runs database reads on CashCalculatorDatabase.databaseExecutor and blocks the
 * caller until each result arrives, so these getters must not be called where blocking is
 * unacceptable.
 */
public class TransactionViewModel extends AndroidViewModel {

    public final TransactionRepository repository;
    public final LiveData<List<Transaction>> transactions;
    // LiveData con el filtro de búsqueda actual
    public final MutableLiveData<TransactionFilter> filterInput = new MutableLiveData<>();


    public TransactionViewModel(Application application) {
        super(application);
        // The repository is built here and its dao is assigned afterwards, so it cannot be used
        // until the next line has run.
        TransactionRepository repository = new TransactionRepository(20, false);
        repository.dao = repository.holder = CashCalculatorDatabase.getInstance(application).transactionDao();
        this.repository = repository;

        // Crea un MediatorLiveData que observa el filtro y busca en el repositorio
        this.transactions = Transformations.switchMap(filterInput, task -> {
            return (LiveData<List<Transaction>>) new DispatchingFunction(this, 0).invoke(task);
        });

    }

    /**
     * Obtiene la suma total de las transacciones marcadas como "Paid".
     *
     * @return La suma total de las transacciones pagadas.
     */
    public final double getTotalPaid() {

        // Query type 3 in TransactionListTask returns SUM(finalAmount) for rows marked 'Paid',
        // boxed as a Double.
        Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new TransactionListTask(repository, 3));
        try {
            // get() blocks the calling thread until the executor finishes the query.
            return (Double) future.get();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // On interruption or a failed query, the total is reported as 0, which cannot be told
            // apart from a real total of 0.
            return (double) 0L;
        }

    }


    /**
     * Obtiene la suma total de las transacciones marcadas como "Received".
     *
     * @return La suma total de las transacciones recibidas.
     */
    public final double getTotalReceived() {


        // Query type 4 in TransactionListTask returns SUM(finalAmount) for rows marked 'Received'.
        Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new TransactionListTask(repository, 4));
        try {
            return (Double) future.get();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // A failure gives 0, the same value as having no received rows.
            return (double) 0L;
        }
    }



    /**
     * Obtiene los totales pagados y recibidos agrupados por año.
     *
     * @return La lista de resúmenes anuales.
     */
    public final List<DailySummary> getYearlySummaries() {

        // Stays null, so a failed query makes this method return null instead of an empty list.
        List<DailySummary> yearlyList = null;
        // Query type 1 groups totals by local-time year; each DailySummary carries one date from
        // that year.
        Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new TransactionListTask(repository, 1));
        try {
            return (List<DailySummary>) future.get();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return yearlyList;
        }

    }


    /**
     * Obtiene la suma de los pagos filtrados por fecha.
     *
     * @param selectedDate1 La fecha de inicio del intervalo.
     * @param selectedDate2 La fecha de fin del intervalo.
     * @return La suma de los pagos en el intervalo.
     */
    public final double getPaidSumInRange(String selectedDate1, String selectedDate2) {
        // Convierte las fechas a milisegundos (0 si no se pueden leer)
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Dates must match "yyyy-MM-dd HH:mm:ss", for example "2020-01-31 00:00:00". A string that
        // cannot be parsed leaves its date null.
        Date startDate = null;
        Date endDate = null;
        try {
            // If the first string fails to parse, the second is never parsed, so both bounds
            // become 0.
            startDate = format.parse(selectedDate1);
            endDate = format.parse(selectedDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Converts to epoch milliseconds in the default time zone, the same unit as the date
        // column; 0 stands for an unparsed bound.
        long startTime = startDate != null ? startDate.getTime() : 0L;
        long endTime = endDate != null ? endDate.getTime() : 0L;

        // DateRangeQueryTask type 5 is used for the paid sum here, while the received sum below
        // uses type 1.
        final Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new DateRangeCallable(repository, startTime, endTime, 5));
        try {
            return (Double) future.get(); // Bloquea y obtiene el resultado de la base de datos

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return (double) 0L;
        }
    }

    /**
     * Obtiene la suma de los recibos filtrados por fecha.
     *
     * @param selectedDate1 La fecha de inicio del intervalo.
     * @param selectedDate2 La fecha de fin del intervalo.
     * @return La suma de los recibos en el intervalo.
     */
    public final double getReceivedSumInRange(String selectedDate1, String selectedDate2) {
        // Convierte las fechas a milisegundos (0 si no se pueden leer)
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Same parsing rules as getPaidSumInRange: a failure on either string leaves the bounds
        // that were not parsed at 0.
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(selectedDate1);
            endDate = format.parse(selectedDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = startDate != null ? startDate.getTime() : 0L;
        long endTime = endDate != null ? endDate.getTime() : 0L;

        // Type 1 selects the received sum in DateRangeQueryTask.
        final Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new DateRangeCallable(repository, startTime, endTime, 1));
        try {
            return (Double) future.get(); // Bloquea y obtiene el resultado de la base de datos

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return (double) 0L;
        }
    }


    /**
     * Obtiene la lista de transacciones pagadas filtradas por fecha.
     *
     * @param selectedDate1 La fecha de inicio del intervalo.
     * @param selectedDate2 La fecha de fin del intervalo.
     * @return La lista de transacciones pagadas en el intervalo.
     */
    public final List<Transaction> getPaidInRange(String selectedDate1, String selectedDate2) {

        // Returns null, not an empty list, when the query is interrupted or fails.
        List<Transaction> items;

        // Convierte las fechas a milisegundos (0 si no se pueden leer)
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(selectedDate1);
            endDate = format.parse(selectedDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = startDate != null ? startDate.getTime() : 0L;
        long endTime = endDate != null ? endDate.getTime() : 0L;

        // DateRangeCallable type 6 (its default) returns the paid transactions in the range.
        Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new DateRangeCallable(this.repository, startTime, endTime, 6));

        try {

            items = (List<Transaction>) future.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
        return items;
    }

    /**
     * Obtiene la lista de transacciones recibidas filtradas por fecha.
     *
     * @param selectedDate1 La fecha de inicio del intervalo.
     * @param selectedDate2 La fecha de fin del intervalo.
     * @return La lista de transacciones recibidas en el intervalo.
     */
    public final List<Transaction> getReceivedInRange(String selectedDate1, String selectedDate2) {

        // Returns null when the query is interrupted or fails.
        List<Transaction> items;

        // Convierte las fechas a milisegundos (0 si no se pueden leer)
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(selectedDate1);
            endDate = format.parse(selectedDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = startDate != null ? startDate.getTime() : 0L;
        long endTime = endDate != null ? endDate.getTime() : 0L;

        // DateRangeCallable type 2 returns the received transactions in the range.
        Future<?> future = CashCalculatorDatabase.databaseExecutor.submit(new DateRangeCallable(this.repository, startTime, endTime, 2));

        try {

            items = (List<Transaction>) future.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
        return items;
    }

}
