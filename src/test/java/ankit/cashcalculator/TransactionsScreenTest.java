/*
 * Exercises TransactionActivity's list against a database filled before each test with four rows.
 * Rent (received 1500) and grocery (paid 400) are dated today at 10:00 and 11:00; salary (received
 * 700) is forty days back and rent old (paid 2500) one year back. The rows are written through
 * TransactionWriteTask on the database executor, then the activity is built and settled. Each step
 * acts on a menu item, chip, search query or dialog, settles again, and compares list order with
 * the received, paid and balance texts. The export test registers Folder as the documents provider
 * behind the picked folder and reads the written PDF back from disk.
 */
package ankit.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The transactions screen: list and totals, search, filters, sort, period chips, and the PDF export. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsScreenTest {
    /**
     * JUnit creates a new instance for each test, so activity and rentId start fresh, with rentId
     * at 0.
     */
    private TransactionActivity activity;
    private long rentId;

    @Before
    public void fourTransactions() throws Exception {
        if (CashCalculatorDatabase.INSTANCE != null) {
            CashCalculatorDatabase.INSTANCE.close();
        }
        CashCalculatorDatabase.INSTANCE = null;
        RuntimeEnvironment.getApplication().deleteDatabase("cashcalculator.db"); // the file outlives a test under Robolectric
        TransactionViewModel data = new TransactionViewModel(RuntimeEnvironment.getApplication());
        // One calendar year back puts rent old outside every day, week, month and year window
        // counted from today.
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        Transaction[] rows = {
                new Transaction(at(0, 10), "rent", 3, 1500, 0, 1500, "3 x 500", "Received", new ArrayList()),
                new Transaction(at(0, 11), "grocery", 2, 400, 0, 400, "2 x 200", "Paid", new ArrayList()),
                new Transaction(at(40, 10), "salary", 1, 700, 0, 700, "", "Received", new ArrayList()),
                new Transaction(yearAgo.getTimeInMillis(), "rent old", 5, 2500, 0, 2500, "", "Paid", new ArrayList())};
        for (Transaction row : rows) {
            // Each insert is waited on before the next; the first id returned belongs to rent, and
            // the ternary keeps it because later ids leave a non-zero rentId alone.
            long id = (Long) CashCalculatorDatabase.executor.submit(new TransactionWriteTask(data.repository, row, 0)).get();
            rentId = rentId == 0 ? id : rentId;
        }
        activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        settle();
    }

    /**
     * Only the hour is set; minutes and seconds keep the current time, so rent at 10 and grocery
     * at 11 on the same day keep a fixed order before the days are subtracted.
     */
    private static long at(int daysAgo, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /**
     * Repeating the executor wait, a short sleep and a main-looper idle lets results posted back
     * from the database thread, and any work they start, complete before assertions run.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            CashCalculatorDatabase.executor.submit(() -> null).get();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private String notes() {
        List<String> notes = new ArrayList<>();
        for (Transaction t : activity.transactionAdapter.items) {
            notes.add(t.notes);
        }
        return String.join(",", notes);
    }

    /**
     * Balance is received minus paid, and its colour follows the sign: green above zero, red
     * below, the primary colour at zero. With all four rows, 2200 − 2900 = −700 shows in red.
     */
    private void shows(String notes, double received, double paid) {
        assertEquals(notes, notes());
        assertEquals(format.CurrencyFormatter.formatAmount(received, activity), activity.binding.receivedText.getText().toString());
        assertEquals(format.CurrencyFormatter.formatAmount(paid, activity), activity.binding.paidText.getText().toString());
        assertEquals(format.CurrencyFormatter.formatAmount(received - paid, activity), activity.binding.subtitleText.getText().toString());
        int colour = received > paid ? R.color.greenColor : received < paid ? R.color.redColor : R.color.colorPrimary;
        assertEquals(activity.getResources().getColor(colour), activity.binding.subtitleText.getCurrentTextColor());
    }

    /**
     * Both helpers settle after acting, so each assertion sees the refreshed list.
     */
    private void menu(int id) throws Exception {
        activity.onOptionsItemSelected(activity.binding.toolbar.getMenu().findItem(id));
        settle();
    }

    private void click(android.view.View view) throws Exception {
        view.performClick();
        settle();
    }

    /**
     * Only the year, month and day of the given millis reach the picker; the positive button
     * applies them and the idle runs its listener.
     */
    private static void pickDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsAllWithTotalsAndOpensARow() throws Exception {
        // Newest first by default: grocery at 11:00 before rent at 10:00 today, then salary and
        // rent old; received 1500 + 700 = 2200, paid 400 + 2500 = 2900.
        shows("grocery,rent,salary,rent old", 2200, 2900);
        // Position 1 is rent, so the edit screen must receive rent's database id as the int extra
        // EditId.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(rentId, edit.getIntExtra("EditId", 0));

        // Ascending order is saved as date_ascending in its own preferences file, and only one of
        // the two sort items stays checked.
        menu(R.id.sortAscending);
        assertEquals("rent old,salary,rent,grocery", notes());
        assertEquals("date_ascending", activity.getSharedPreferences("transactionSortOrder", 0).getString("transactionSortOrder", null));
        assertTrue(activity.sortAscendingItem.isChecked());
        assertFalse(activity.sortDescendingItem.isChecked());
        menu(R.id.sortDescending);
        assertEquals("grocery,rent,salary,rent old", notes());
        assertTrue(activity.sortDescendingItem.isChecked());
        assertFalse(activity.sortAscendingItem.isChecked());
    }

    @Test
    public void searchTypeAndAmountFiltersThenClear() throws Exception {
        // The query rent matches rent and rent old, giving 1500 received against 2500 paid.
        activity.searchView.setQuery("rent", false);
        settle();
        shows("rent,rent old", 1500, 2500);
        // The filterByTransactionType item is expected to leave only received rows and
        // filterByBalance only paid rows, each drawn from all four rows rather than from the
        // search result.
        menu(R.id.filterByTransactionType);
        shows("rent,salary", 2200, 0);
        menu(R.id.filterByBalance);
        shows("grocery,rent old", 0, 2900);

        // The filterByCategory dialog takes an amount; entering 700 leaves salary alone.
        menu(R.id.filterByCategory);
        android.app.AlertDialog amount = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getColor(R.color.colorPrimary), amount.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        ((android.widget.EditText) shadowOf(amount).getView()).setText("700");
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        shows("salary", 700, 0);

        // allChip removes every filter and restores the full list and totals.
        click(activity.binding.allChip);
        shows("grocery,rent,salary,rent old", 2200, 2900);
    }

    @Test
    public void periodChipsAndArrowsMoveTheWindow() throws Exception {
        // With months starting on the 5th and weeks on Sunday, the day, week and month windows
        // each hold only today's two rows; salary, forty days back, is beyond any month window.
        activity.getSharedPreferences("firstDayOfMonth", 0).edit().putInt("firstDayOfMonth", 5).commit();
        activity.getSharedPreferences("firstDayOfWeek", 0).edit().putInt("firstDayOfWeek", Calendar.SUNDAY).commit();
        click(activity.binding.dayChip);
        shows("grocery,rent", 1500, 400);
        assertTrue(activity.binding.dayChip.isSelected());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), activity.binding.monthChip.getCurrentTextColor());
        // Clearing the date filter after the day chip is expected to leave an empty list, and the
        // filter icon then restores the day window.
        click(activity.binding.clearDateFilter);
        shows("", 0, 0);
        click(activity.binding.dateFilterIcon);
        shows("grocery,rent", 1500, 400);

        click(activity.binding.weekChip);
        shows("grocery,rent", 1500, 400);
        Calendar weekStart = Calendar.getInstance();
        // Only the date part of startDate is parsed; its weekday must be Sunday, the configured
        // first day.
        weekStart.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(activity.startDate));
        assertEquals(Calendar.SUNDAY, weekStart.get(Calendar.DAY_OF_WEEK));
        click(activity.binding.monthChip);
        shows("grocery,rent", 1500, 400);
        // The month window runs from the 5th at 00:00:00 to the 4th at 23:59:59.
        assertTrue(activity.startDate + " " + activity.endDate, activity.startDate.endsWith("-05 00:00:00") && activity.endDate.endsWith("-04 23:59:59"));
        click(activity.binding.yearChip);
        // Salary falls in this calendar year only when today is past day 40: on day 41 it lands on
        // day 1. Rent old never does.
        boolean salaryThisYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) > 40;
        shows(salaryThisYear ? "grocery,rent,salary" : "grocery,rent", salaryThisYear ? 2200 : 1500, 400);
        // Clearing after the year chip is expected to show the rows outside the year; on day 100,
        // for example, only rent old with 2500 paid.
        click(activity.binding.clearDateFilter);
        shows(salaryThisYear ? "rent old" : "salary,rent old", salaryThisYear ? 0 : 700, 2500);
    }

    @Test
    public void oneDayAndRangeFilters() throws Exception {
        // A single picked day forty days back matches only salary; the filter icon then leaves the
        // list empty.
        menu(R.id.filterByDate);
        pickDate(at(40, 12));
        settle();
        shows("salary", 700, 0);
        click(activity.binding.dateFilterIcon);
        shows("", 0, 0);

        // The range sheet takes a start and an end date; 41 days back to today covers the three
        // recent rows, so 1500 + 700 = 2200 received and 400 paid.
        menu(R.id.filterByYear);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.startDateLayout).performClick();
        pickDate(at(41, 12));
        sheet.findViewById(R.id.endDateLayout).performClick();
        pickDate(at(0, 12));
        click(sheet.findViewById(R.id.done));
        shows("grocery,rent,salary", 2200, 400);
    }

    @Test
    public void exportsTheFilteredRowsAsPdf() throws Exception {
        // The provider is registered under test.documents with MANAGE_DOCUMENTS for reading and
        // writing, and Folder.dir decides where documents land.
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.documents";
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(Folder.class).create(info);
        Folder.dir = activity.getCacheDir();
        // The day chip narrows the export to today's rows.
        click(activity.binding.dayChip);

        menu(R.id.pdfExport);
        // The folder picker's request is answered with a tree URI under the test authority.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "root");
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        // The export completes off the main thread, so exportUri is polled for up to 400 × 25 ms =
        // 10 s before settling.
        for (int i = 0; i < 400 && activity.exportUri == null; i++) {
            Thread.sleep(25);
        }
        settle();
        // The viewer intent is started first and the share chooser second; both must point at
        // exportUri, and the picked tree is stored as folderUri.
        Intent view = shadowOf(activity).getNextStartedActivity();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        List<Uri> streams = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.exportUri, streams.get(0));
        assertEquals(activity.exportUri, view.getData());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(tree.toString(), activity.getSharedPreferences("folderUri", 0).getString("folderUri", null));

        String text = PdfTextExtractor.getTextFromPage(new PdfReader(new File(Folder.dir, Folder.created).getPath()), 1);
        // The page must show 1500 received, 400 paid and their balance 1500 − 400 = 1100, and must
        // not show salary's 700 or rent old's 2500.
        for (double shown : new double[]{1500, 400, 1100}) {
            assertTrue(text, text.contains(format.CurrencyFormatter.format(shown, activity)));
        }
        for (double hidden : new double[]{700, 2500}) {
            assertFalse(text, text.contains(format.CurrencyFormatter.format(hidden, activity)));
        }

        // the report file cannot be opened: no share, no viewer, the no-file toast
        Folder.dir = new File(activity.getCacheDir(), "gone");
        // Intents left from the first export are dropped, so the null check below sees only what
        // this run starts.
        shadowOf(activity).clearNextStartedActivities();
        menu(R.id.pdfExport);
        // The gone folder does not exist, so opening the file fails; the loading dialog is polled
        // until it closes, after which no URI, no started intent and the no-file toast are
        // expected.
        for (int i = 0; i < 400 && activity.loadingDialog.isShowing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(activity.exportUri);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_file_created), ShadowToast.getTextOfLatestToast());
    }

    /** A one-folder documents provider standing in for the folder the user picks. */
    public static final class Folder extends DocumentsProvider {
        /**
         * Shared by the provider and the test: dir is where documents are written, and created is
         * the name of the last one created.
         */
        static File dir;
        static String created;

        @Override public boolean onCreate() { return true; }
        /**
         * An empty cursor with one column answers every root, document and child query.
         */
        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(new String[]{"root_id"}); }
        @Override public Cursor queryDocument(String id, String[] projection) { return queryRoots(projection); }
        @Override public Cursor queryChildDocuments(String id, String[] projection, String order) { return queryRoots(projection); }
        @Override public boolean isChildDocument(String parentId, String id) { return true; }
        /**
         * The requested name doubles as the document id, so openDocument resolves that id to a
         * file of the same name under dir, where the test reads the PDF.
         */
        @Override public String createDocument(String parentId, String mimeType, String name) { return created = name; }

        @Override public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) throws java.io.FileNotFoundException {
            // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be
            // opened in the given mode, for example under a missing folder.
            return ParcelFileDescriptor.open(new File(dir, id), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
