/*
 * Drives the edit, settings, backup/restore, summary and main screens under Robolectric against a
 * database that is deleted and reopened before each test. Results are checked in the database, in
 * shared preferences and in the views. Rows are written and read with the app's own tasks on the
 * database executor. Dialogs are answered through Robolectric's latest-dialog shadows, activities
 * started for a result are answered with receiveResult, and the main looper is idled after each
 * step so posted work finishes before the asserts.
 */
package ankit.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import data.TransactionRepository;

/** Edit screen, settings rows, backup/restore, yearly summary and the denomination show/hide rows. */
@RunWith(RobolectricTestRunner.class)
public class EditSettingsTest {
    private static final long T2023 = 1_686_830_400_000L; // 2023-06-15
    /**
     * Adding 366 days puts T2024 in the next calendar year, which gives the summary two year rows.
     */
    private static final long T2024 = T2023 + 366 * 86_400_000L;

    private Application app;
    private TransactionRepository repo;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        closeDatabase();
        app.deleteDatabase("cashcalculator.db"); // the file outlives a test under Robolectric
        repo = new TransactionViewModel(app).repository;
    }

    @After
    public void closeDatabase() {
        if (CashCalculatorDatabase.INSTANCE != null) {
            CashCalculatorDatabase.INSTANCE.close();
        }
        CashCalculatorDatabase.INSTANCE = null;
    }

    private static Object run(Callable<?> task) throws Exception { return CashCalculatorDatabase.executor.submit(task).get(); }

    private int insert(long date, String note, double total, String type) throws Exception {
        // Every inserted row carries two note rows, 3 x 500 + 2 x 100 = 1700, parsed from JSON
        // with unquoted keys. The extra amount is total - 1700, so a total of 1800 gives 100
        // extra, and the count passed as 5 is 3 + 2.
        String rows = "[{noOfNotes:3,totalAmount:500,finalAmount:1500},{noOfNotes:2,totalAmount:100,finalAmount:200}]";
        Transaction t = new Transaction(date, note, 5, 1700, total - 1700, total, "", type, ListJsonParser.parseList(rows));
        return ((Long) run(new TransactionWriteTask(repo, t, 0))).intValue();
    }

    private Transaction load(int id) throws Exception { return (Transaction) run(new TransactionByIdQuery(repo, id)); }

    /**
     * The month is zero-based, as DatePickerDialog.updateDate expects, so 0 means January. The
     * looper is idled after the positive button so the date listener's work runs.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the given button and then confirms the AlertDialog it opened with the positive
     * button.
     */
    private static void confirm(EditActivity edit, int button) {
        edit.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private EditActivity openEdit(int id) {
        Intent intent = new Intent(app, EditActivity.class).putExtra("EditId", id);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void editUpdatesCountsExtraTypeAndDateThenDeletes() throws Exception {
        int id = insert(T2023, "groceries", 1700, "Received");
        EditActivity edit = openEdit(id);
        assertEquals("groceries", ((TextView) edit.findViewById(R.id.note_text)).getText().toString());
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        // The holder at position 0 is the 500 row from insert, and its count field is the one
        // changed below.
        EditText count = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notes_count);
        count.setText("4");                                             // 4 x 500 + 2 x 100 = 2200
        ((EditText) edit.findViewById(R.id.online_amount)).setText("50"); // + 50
        edit.typeGroup.check(R.id.paid);
        edit.findViewById(R.id.date_view).performClick();
        pickDate(2022, 0, 31);
        confirm(edit, R.id.save_button);
        Transaction saved = load(id);
        // The expected values are total 2200, extra 50, final 2250, and a count of 6, which is the
        // new 4 plus the 2 hundreds. The type is Paid and the first row now holds 4 notes.
        assertEquals(Arrays.asList(2200.0, 50.0, 2250.0, 6, "Paid", 4), Arrays.asList(saved.totalAmount, saved.onlineAmount,
                saved.finalAmount, saved.noOfNotes, saved.paidOrReceived, saved.notesDetailsArray.get(0).noOfNotes));
        assertEquals("2022-01-31", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(saved.date));
        // Saving finishes the screen. Reopening it shows the stored total through the same
        // currency formatter the test uses.
        assertTrue(edit.isFinishing());
        edit = openEdit(id);
        assertEquals(money(2250.0, edit), ((TextView) edit.findViewById(R.id.grand_total)).getText().toString());
        confirm(edit, R.id.delete_button);
        assertNull(load(id));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPeriodTypedUnderACommaLocaleIsTheDecimalPoint() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale is restored in finally, so a failed assert cannot leave later tests
        // running under German.
        Locale.setDefault(Locale.GERMANY);
        try {
            EditActivity edit = openEdit(insert(T2023, "groceries", 1700, "Received"));
            ((EditText) edit.findViewById(R.id.online_amount)).setText("12.50");
            // GERMANY uses a comma for decimals, yet "12.50" is read as 12.5. Added to the 1700
            // notes total, that gives 1712.5.
            assertEquals(12.5, edit.inputAmount, 0);
            assertEquals(1712.5, edit.grandTotal, 0);
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Expected money text goes through the app's CurrencyFormatter, so it matches the screen under
     * whatever currency format preference is saved.
     */
    private static String money(double amount, Activity activity) { return format.CurrencyFormatter.format(amount, activity); }

    /**
     * Opens the row's choice dialog, clicks the item at a zero-based index, then idles so the
     * choice is saved and shown.
     */
    private static void pick(View row, int item) {
        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each integer setting sits in a preferences file named like its key, and -1 means it was
     * never written.
     */
    private int pref(String name) { return app.getSharedPreferences(name, 0).getInt(name, -1); }

    @Test
    public void settingsRowsSaveTheirPreferences() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pick(settings.binding.dateFormatRow, 2);
        assertEquals("yyyy-MM-dd", app.getSharedPreferences("dateFormat", 0).getString("dateFormat", null));
        assertEquals("yyyy-MM-dd", settings.binding.dateText.getText().toString());
        pick(settings.binding.firstDayOfMonthRow, 14);
        // Item 14 stores day 15 because the list index is zero-based.
        assertEquals(15, pref("firstDayOfMonth"));
        pick(settings.binding.firstDayOfWeekRow, 0);
        // Item 0 stores Calendar.SUNDAY.
        assertEquals(Calendar.SUNDAY, pref("firstDayOfWeek"));
        pick(settings.binding.currencyFormatRow, 1);
        assertEquals(1, pref("currencyFormat"));
        settings.binding.datePickerRow.performClick();
        pickDate(2024, 1, 29);
        assertEquals("2024-02-29", settings.binding.datePickerText.getText().toString());
        settings.binding.darkModeCheckBox.performClick();
        assertEquals(1, pref("darkmode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A TransactionActivity built after dark mode is switched on should pick up the night
        // theme. Its root background luminance below 0.2 checks that it did.
        ViewGroup darkScreen = Robolectric.buildActivity(TransactionActivity.class).setup().get().findViewById(android.R.id.content);
        assertTrue(Color.luminance(((ColorDrawable) darkScreen.getChildAt(0).getBackground()).getColor()) < 0.2f);
        settings.binding.darkModeRow.performClick();
        assertEquals(0, pref("darkmode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The checkbox itself does not take clicks, so the row click is what toggles the screen-on
        // setting, here to "Off".
        assertFalse(settings.binding.screenOnCheckBox.isClickable());
        settings.binding.screenOnRow.performClick();
        assertEquals("Off", app.getSharedPreferences("screenOn", 0).getString("screenOn", null));
        assertFalse(settings.binding.screenOnCheckBox.isChecked());
        // The website opens only when a browser is there.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/home"));
        // While nothing resolves the view intent, the click starts nothing. Once a ResolveInfo is
        // registered, the second click starts an intent with the same URI.
        settings.binding.websiteRow.performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browse, new ResolveInfo());
        settings.binding.websiteRow.performClick();
        assertEquals(browse.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    private void insertThree() throws Exception {
        insert(T2023, "a", 1700, "Received");
        insert(T2023 + 1000, "b", 1800, "Paid");
        insert(T2024, "c", 1900, "Received");
    }

    @Test
    public void backupRestoresThreeTransactionsIntoAnEmptiedDatabase() throws Exception {
        insertThree();
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        Uri file = Uri.parse("content://documents/backup.json");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(file, written);
        screen.binding.backupButton.performClick();
        answer(screen, file);
        // Deletes every row with write kind 2 so the restore runs into an empty database.
        for (Object t : (List<?>) run(new TransactionListTask(repo, 0))) {
            run(new TransactionWriteTask(repo, (Transaction) t, 2));
        }
        assertEquals(0, ((List<?>) run(new TransactionListTask(repo, 0))).size());
        // The bytes the backup wrote are served back as the input stream of the same URI.
        shadowOf(app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(written.toByteArray()));
        screen.binding.restoreButton.performClick();
        answer(screen, file);
        List<?> restored = (List<?>) run(new TransactionListTask(repo, 0));
        assertEquals(3, restored.size());
        // In list order index 1 is "b", the paid row, and its note list size of 2 shows that
        // nested rows survive the round trip.
        Transaction b = (Transaction) restored.get(1);
        // the columns of each row come back
        assertEquals(Arrays.asList("b", 1800.0, "Paid", 2), Arrays.asList(b.notes, b.finalAmount, b.paidOrReceived, b.notesDetailsArray.size()));
    }

    private static void answer(Activity screen, Uri file) {
        // Takes the intent the screen started for a result and answers it with RESULT_OK and the
        // file URI, as a document picker would.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void summaryShowsEachYearsReceivedAndPaid() throws Exception {
        insertThree();
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        LinearLayout rows = summary.binding.summaryRows;
        // The first year holds a (1700 received) and b (1800 paid). The next year holds c (1900
        // received) and a paid cell of formatted zero.
        assertEquals(2, rows.getChildCount());
        assertEquals(Arrays.asList("2023", money(1700, summary), money(1800, summary)), texts(rows, 0));
        assertEquals(Arrays.asList("2024", money(1900, summary), money(0, summary)), texts(rows, 1));
    }

    private static List<String> texts(LinearLayout rows, int index) {
        ViewGroup row = (ViewGroup) rows.getChildAt(index);
        List<String> texts = new ArrayList<>();
        // Each row's children are TextViews in the order year, received, paid.
        for (int i = 0; i < row.getChildCount(); i++) texts.add(((TextView) row.getChildAt(i)).getText().toString());
        return texts;
    }

    @Test
    public void backFromSettingsTheMainScreenShowsTheNotesAndDateFormatChosen() {
        // With the country saved as IN, the main screen lists the Indian notes.
        app.getSharedPreferences("country", 0).edit().putString("country", "IN").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int all = main.itemAdapter.getItemCount();
        // Giving the last item a count of 3 lets the test track that note after a row is hidden.
        main.items.get(all - 1).noOfNotes = 3;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, openSettings(main)).setup().get();
        MaterialSwitch first = ((LinearLayout) settings.findViewById(R.id.denomination_list)).getChildAt(0).findViewById(R.id.show_switch);
        // The list has more than one row and the first denomination's switch starts on.
        assertTrue(all > 1 && first.isChecked());
        // Hiding the first denomination and choosing yyyy-MM-dd should show up on the main screen
        // once it is answered. It drops one row, the count of 3 moves to index all - 2, and the
        // date view shows today in the new format.
        first.performClick();
        pick(settings.binding.dateFormatRow, 2);
        back(main);
        assertEquals(all - 1, main.itemAdapter.getItemCount());
        assertEquals(3, main.items.get(all - 2).noOfNotes);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date()), main.binding.dateView.getText().toString());
        // the rows, now bound to other notes, count the note they show
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((NoteViewHolder) main.binding.recyclerView.findViewHolderForAdapterPosition(0)).countInput.setText("2");
        assertEquals(2, main.items.get(0).noOfNotes);
        assertEquals(3, main.items.get(all - 2).noOfNotes);
        openSettings(main);
        // The same switch is clicked again to show the first denomination, and returning restores
        // the full row count.
        first.performClick();
        back(main);
        assertEquals(all, main.itemAdapter.getItemCount());
    }

    private static Intent openSettings(MainActivity main) {
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // peek leaves the intent queued, so back() can still take it with
        // getNextStartedActivityForResult.
        return shadowOf(main).peekNextStartedActivityForResult().intent;
    }

    private static void back(MainActivity main) {
        // The result is RESULT_CANCELED with no data, which is what a back press from settings
        // returns, yet the asserts after this expect the new settings to be in effect.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }
}
