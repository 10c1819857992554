/*
 * Exercises the database layer through the same tasks the app runs. Each test deletes the database
 * file, starts from a fresh TransactionViewModel and writes rows with TransactionWriteTask. It
 * reads them back through the list, query, date-range, by-id and summary tasks on the database
 * executor, and also through the filtered LiveData and the default denominations. The fixed
 * timestamps are one day apart, plus one 400 days later, so the rows fall into two calendar years.
 */
package ankit.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import data.TransactionRepository;

/** The Room database, its DAOs and the app's query/write tasks, on a fresh database per test. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final long DAY = 86_400_000L;
    private static final long T0 = 1_700_000_000_000L; // 2023-11-14
    /**
     * Because T1 lands in the calendar year after T0, the yearly summary below has two rows.
     */
    private static final long T1 = T0 + 400 * DAY;     // 2024-12-18, a later year

    private Application app;
    private TransactionViewModel vm;
    private TransactionRepository repo;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        // Closing the database and clearing INSTANCE before the delete means no open connection
        // holds the file, and INSTANCE is null when the view model below is built.
        closeDatabase();
        app.deleteDatabase("cashcalculator.db"); // the file outlives a test under Robolectric
        vm = new TransactionViewModel(app);
        repo = vm.repository;
    }

    @After
    public void closeDatabase() {
        if (CashCalculatorDatabase.INSTANCE != null) {
            CashCalculatorDatabase.INSTANCE.close();
        }
        CashCalculatorDatabase.INSTANCE = null;
    }

    /**
     * Submits the task to the database executor and blocks on get(), so the work runs on that
     * executor's thread. An exception thrown inside the task comes back wrapped in
     * ExecutionException and fails the test.
     */
    private static Object run(Callable<?> task) throws Exception {
        return CashCalculatorDatabase.executor.submit(task).get();
    }

    private static ArrayList<NoteRow> notes(int count, double value) {
        NoteRow row = new NoteRow();
        row.noOfNotes = count;
        row.totalAmount = value;
        // finalAmount is the count times the face value; for example, 3 notes of 500 give 1500.
        row.finalAmount = count * value;
        return new ArrayList<>(Arrays.asList(row));
    }

    private int insert(long date, String note, double subtotal, double extra, String type, ArrayList<NoteRow> rows) throws Exception {
        // The sixth argument is subtotal + extra. For the second row that is 200 + 50 = 250, the
        // figure the range sums below expect.
        Transaction t = new Transaction(date, note, 3, subtotal, extra, subtotal + extra, "details " + note, type, rows);
        // Write kind 0 returns a Long, which is narrowed to the int id that the by-id query and
        // later asserts use.
        return ((Long) run(new TransactionWriteTask(repo, t, 0))).intValue();
    }

    @Test
    public void writtenTransactionsComeBackThroughEveryQueryFamily() throws Exception {
        // The three rows are a 1500 paid rent at T0, a 250 received sale a day later, and a 100
        // received sale at T1 that has no note list.
        int rent = insert(T0, "rent", 1500, 0, "Paid", notes(3, 500));
        insert(T0 + DAY, "sales", 200, 50, "Received", notes(2, 100));
        insert(T1, "sales", 100, 0, "Received", null);

        // list, by type, sums (no range)
        assertEquals(3, ((List<?>) run(new TransactionListTask(repo, 0))).size());
        // There is one Paid row and two Received rows, and list kind 2 yields one of them while
        // kind 5 yields two.
        assertEquals(1, ((List<?>) run(new TransactionListTask(repo, 2))).size());
        assertEquals(2, ((List<?>) run(new TransactionListTask(repo, 5))).size());
        assertEquals(1500.0, vm.getTotalPaid(), 0);
        // The received total of 350 is 250 + 100 across both years, since no range applies here.
        assertEquals(350.0, vm.getTotalReceived(), 0);

        // by note and by amount
        assertEquals(2, ((List<?>) run(new TransactionQueryTask(repo, "%sal%", 0))).size());
        assertEquals(rent, ((Transaction) ((List<?>) run(new TransactionQueryTask(repo, "1500", 3))).get(0)).id);
        // Kind 6 sums the rows whose note matches: 250 + 100 = 350.
        assertEquals(350.0, (Double) run(new TransactionQueryTask(repo, "%sales%", 6)), 0);
        assertEquals(1500.0, (Double) run(new TransactionQueryTask(repo, "1500", 1)), 0);

        // date range: list, sums, the paid/received lists, and the received sums by note / by amount
        long from = T0 - DAY, to = T0 + 2 * DAY;
        assertEquals(2, ((List<?>) run(new DateRangeCallable(repo, from, to, 0))).size());
        // Within the range, received sums to 250 because the later 100 is excluded, and paid (kind
        // 5) sums to 1500.
        assertEquals(250.0, (Double) run(new DateRangeCallable(repo, from, to, 1)), 0);
        assertEquals(1500.0, (Double) run(new DateRangeCallable(repo, from, to, 5)), 0);
        // The view model methods take the range as text in this format. Both strings span the days
        // of the first two rows.
        String fromText = "2023-11-13 00:00:00", toText = "2023-11-20 00:00:00";
        assertEquals("rent", vm.getPaidInRange(fromText, toText).get(0).notes);
        assertEquals("sales", vm.getReceivedInRange(fromText, toText).get(0).notes);
        assertEquals(1500.0, vm.getPaidSumInRange(fromText, toText), 0);
        assertEquals(250.0, (Double) run(new TransactionCallable(repo, from, to, "%sales%", 3)), 0);
        assertEquals(250.0, (Double) run(new TransactionCallable(repo, from, to, "250", 4)), 0);
        // The amount match "1500" finds no received row in range, and the sum comes back as 0.0
        // rather than null, since unboxing a null would throw here.
        assertEquals(0.0, (Double) run(new TransactionCallable(repo, from, to, "1500", 4)), 0);
        assertEquals(1500.0, (Double) run(new TransactionCallable(repo, from, to, "%rent%", 1)), 0);

        // yearly summary: one row per year, received before paid
        List<DailySummary> years = vm.getYearlySummaries();
        // Years come back oldest first. The first year holds received 250 and paid 1500, and the
        // second holds the 100 sale.
        assertEquals(2, years.size());
        assertEquals(250.0, years.get(0).received, 0);
        assertEquals(1500.0, years.get(0).paid, 0);
        assertEquals(100.0, years.get(1).received, 0);

        // by id, under the names EditActivity and the PDF report read
        Transaction loaded = (Transaction) run(new TransactionByIdQuery(repo, rent));
        assertEquals(1500.0, loaded.grandTotal, 0);
        assertEquals("rent", loaded.title);
        assertEquals(T0, loaded.dateTime);
        assertEquals("Paid", loaded.type);
        assertEquals(1500.0, loaded.amount, 0);
        assertEquals(500.0, ((NoteRow) loaded.items.get(0)).totalAmount, 0);
        assertEquals(3, ((NoteRow) loaded.items.get(0)).noOfNotes);
        // a transaction saved without a note list reads back with an empty one
        Transaction last = (Transaction) ((List<?>) run(new TransactionListTask(repo, 0))).get(2);
        assertTrue(last.items.isEmpty());

        // monthly summary: the same month of two years stays two rows
        insert(T0 + 366 * DAY, "rent", 600, 0, "Paid", null);
        List<?> months = (List<?>) run(new DateRangeCallable(repo, from, T1, 4));
        assertEquals(3, months.size());
        assertEquals(1500.0, ((DailySummary) months.get(0)).paid, 0);
    }

    @Test
    public void updateAndDeleteGoThroughTheWriters() throws Exception {
        int id = insert(T0, "rent", 1500, 0, "Paid", notes(3, 500));
        Transaction changed = new Transaction(T0, "rent may", 1, 500, 20, 520, "d", "Received", notes(1, 500));
        // The changed copy takes the inserted id, so write kind 1 updates that row. The result of
        // 1 is the number of rows affected.
        changed.id = id;
        assertEquals(1, run(new TransactionWriteTask(repo, changed, 1)));
        Transaction loaded = (Transaction) run(new TransactionByIdQuery(repo, id));
        assertEquals("rent may", loaded.notes);
        assertEquals(520.0, loaded.finalAmount, 0);
        assertEquals("Received", loaded.paidOrReceived);

        // Kind 2 deletes the same row, after which the by-id query returns null and the list is
        // empty.
        assertEquals(1, run(new TransactionWriteTask(repo, changed, 2)));
        assertNull(run(new TransactionByIdQuery(repo, id)));
        assertEquals(0, ((List<?>) run(new TransactionListTask(repo, 0))).size());
    }

    @Test
    public void filterLiveDataFollowsTheFilterAndRefreshesAfterWrites() throws Exception {
        insert(T0, "rent", 1500, 0, "Paid", notes(3, 500));
        insert(T0 + DAY, "sales", 200, 0, "Received", notes(2, 100));
        List<List<Transaction>> seen = new ArrayList<>();
        Observer<List<Transaction>> observer = seen::add;
        // observeForever keeps the LiveData active without a lifecycle owner so that it emits. The
        // observer is removed at the end of the test.
        vm.transactions.observeForever(observer);

        // what TransactionActivity.refreshData sets: (sort, from, to, notes, amount, incomeOnly, expenseOnly)
        vm.filterInput.setValue(new TransactionFilter("date_descending", null, null, null, null, 0, 0));
        // date_descending puts the later sale first among the two rows.
        assertEquals("sales", awaitList(seen, 2).get(0).notes);

        insert(T0 + 2 * DAY, "more sales", 10, 0, "Received", notes(1, 10));
        // A write made while the filter is active must trigger a new emission: three rows, with
        // the newest first.
        assertEquals("more sales", awaitList(seen, 3).get(0).notes);

        // The range covers all three rows, but incomeOnly 1 keeps only the two received sales,
        // oldest first.
        vm.filterInput.setValue(new TransactionFilter("date_ascending", "2023-11-13 00:00:00", "2023-11-20 00:00:00", null, null, 1, 0));
        assertEquals("sales", awaitList(seen, 2).get(0).notes);

        // The amount filter "1500" leaves only the rent row.
        vm.filterInput.setValue(new TransactionFilter("date_ascending", null, null, null, "1500", 0, 0));
        assertEquals("rent", awaitList(seen, 1).get(0).notes);
        vm.transactions.removeObserver(observer);
    }

    /** Runs the main looper until the latest emitted list has the given size. */
    private static List<Transaction> awaitList(List<List<Transaction>> seen, int size) throws InterruptedException {
        // Clearing first means only emissions after the latest change are counted. The newest list
        // must have the expected size, because earlier emissions can still carry the previous
        // filter's rows. The loop polls up to 250 times at 20 ms, about five seconds.
        seen.clear();
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (!seen.isEmpty() && seen.get(seen.size() - 1).size() == size) return seen.get(seen.size() - 1);
            Thread.sleep(20);
        }
        throw new AssertionError("no list of " + size + " rows, saw " + seen);
    }

    @Test
    public void freshDatabaseListsEachCountrysFaceValues() {
        EditViewModel notes = new EditViewModel(app);
        // After prepare on a fresh database, India lists nine values from 500 down to 1, and
        // Germany and France share one euro list ending at 0.01. The unknown code "0" yields an
        // empty list rather than null.
        notes.prepare();
        assertEquals(Arrays.asList(500.0, 200.0, 100.0, 50.0, 20.0, 10.0, 5.0, 2.0, 1.0), notes.getDenominations("IN"));
        List<Double> euro = notes.getDenominations("DE");
        assertEquals(500.0, euro.get(0), 0);
        assertEquals(0.01, euro.get(euro.size() - 1), 0);
        assertEquals(euro, notes.getDenominations("FR"));
        assertEquals(100.0, notes.getDenominations("US").get(0), 0);
        assertTrue(notes.getDenominations("0").isEmpty());
    }
}
