/*
 * Drives the counting screen under Robolectric: each test starts from a closed and deleted
 * database, stores a country in shared preferences, builds MainActivity and idles the main looper
 * before touching any view. Rows are found by face value among the activity's items, and counts
 * are typed or stepped with the plus button. Totals, amount in words and the match result are then
 * read back from TextViews. The save test goes through the date and time pickers, waits on the
 * database executor and reads the row straight from table trans. The last tests call the
 * amount-in-words and format helpers directly.
 */
package ankit.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: counting, the calculator sheet, saving a count, the country choice, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Clearing the singleton after closing it makes the next getInstance build a new database, so
     * no test sees rows or an open handle left by another.
     */
    @Before
    public void freshDatabase() {
        if (CashCalculatorDatabase.INSTANCE != null) {
            CashCalculatorDatabase.INSTANCE.close();
        }
        CashCalculatorDatabase.INSTANCE = null;
        RuntimeEnvironment.getApplication().deleteDatabase("cashcalculator.db"); // the file outlives a test under Robolectric
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * commit writes the preference synchronously, so the country is in place before setup() runs
     * create through resume; shown() then idles the looper so work posted during start-up has run.
     */
    private static MainActivity open(String country) {
        context().getSharedPreferences("country", Context.MODE_PRIVATE).edit().putString("country", country).commit();
        return shown(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Matches by exact double equality on totalAmount, which holds for face values such as 500 or
     * 0.5; findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
     * need the row on screen.
     */
    private static NoteViewHolder row(MainActivity activity, double faceValue) {
        for (int i = 0; i < activity.items.size(); i++) {
            if (activity.items.get(i).totalAmount == faceValue) {
                return (NoteViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row for " + faceValue);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Worked totals: 3 × 500 = 1,500 plus two clicks of 2 × 100 = 200 give 5 notes and 1,700.00;
     * the amount field adds 50.5 for 1,750.50, and matching against 2000 gives 1,750.50 − 2,000 =
     * −249.50.
     */
    @Test
    public void countsCashForIndia() {
        MainActivity activity = open("IN");
        row(activity, 500).countInput.setText("3");
        NoteViewHolder hundred = row(activity, 100);
        hundred.plusButton.performClick();
        hundred.plusButton.performClick();
        assertEquals("5", text(activity, R.id.total_notes));
        assertEquals("1,700.00", text(activity, R.id.counted_bills));
        assertEquals("1,700.00", text(activity, R.id.total_results));
        assertEquals("One thousand seven hundred rupees", text(activity, R.id.total_in_words));

        activity.binding.amountInput.setText("50.5");
        assertEquals("1,750.50", text(activity, R.id.total_results));
        assertEquals("One thousand seven hundred fifty rupees and fifty paise", text(activity, R.id.total_in_words));
        activity.binding.matchAmountInput.setText("2000");
        assertEquals("-249.50", text(activity, R.id.match_result));

        // The looper is idled after reset so anything the reset posts has run before the fields
        // are read as empty.
        activity.binding.resetButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", text(activity, R.id.total_results));
        assertEquals("", text(activity, R.id.total_in_words));
        assertEquals("", text(activity, R.id.total_notes));
        assertEquals("", row(activity, 500).countInput.getText().toString());
    }

    /**
     * A count that is not a whole number counts as no count: the earlier valid 3 is dropped, not
     * kept, so the item holds zero notes and zero final amount and every total shows empty text.
     */
    @Test
    public void aDecimalOrEmptyCountLeavesTheRowOut() {
        MainActivity activity = open("IN");
        NoteViewHolder fiveHundred = row(activity, 500);
        fiveHundred.countInput.setText("3");
        fiveHundred.countInput.setText("2.5");
        assertEquals(0, activity.items.get(fiveHundred.getAbsoluteAdapterPosition()).noOfNotes);
        assertEquals(0.0, activity.items.get(fiveHundred.getAbsoluteAdapterPosition()).finalAmount, 0); // what a save writes
        assertEquals("", fiveHundred.finalAmountText.getText().toString());
        assertEquals("", text(activity, R.id.total_results));
        assertEquals("", text(activity, R.id.total_notes));
        // Clearing the text after the rejected value checks that the words line stays empty too.
        fiveHundred.countInput.setText("");
        assertEquals("", text(activity, R.id.total_in_words));
    }

    /**
     * 12+3×4 showing 24 means multiplication binds before addition (12 + 12); left-to-right
     * evaluation would give 60. Equals moves the result into the input, and clear empties both
     * fields.
     */
    @Test
    public void calculatorSheetKeepsPrecedence() {
        MainActivity activity = open("IN");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.show_photo_calculator));
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.one_number, R.id.two_number, R.id.plus_button, R.id.three_number, R.id.times_button, R.id.four_number};
        for (int key : keys) {
            sheet.findViewById(key).performClick();
        }
        assertEquals("12+3×4", text(sheet, R.id.ed_number));
        assertEquals("24", text(sheet, R.id.tv_result));
        sheet.findViewById(R.id.equal_button).performClick();
        assertEquals("24", text(sheet, R.id.ed_number));
        sheet.findViewById(R.id.clear_button).performClick();
        assertEquals("", text(sheet, R.id.ed_number));
        assertEquals("", text(sheet, R.id.tv_result));

        // After the keys 7, ÷ and ten_number the activity's reset flag is expected set and the
        // input emptied.
        for (int key : new int[]{R.id.seven_number, R.id.divide_button, R.id.ten_number}) {
            sheet.findViewById(key).performClick();
        }
        assertTrue(activity.reset);
        assertEquals("", text(sheet, R.id.ed_number));
    }

    /**
     * Worked save: 2 × 500 gives 2 notes, 1000 total and 1000 final amount; the picked 15 January
     * 2024 09:30 (month 0 is January in GregorianCalendar) must be stored as epoch millis and the
     * type as the text Paid.
     */
    @Test
    public void savesCountAsTransaction() throws Exception {
        MainActivity activity = open("IN");
        row(activity, 500).countInput.setText("2");
        activity.binding.noteInput.setText("Shop float");
        activity.binding.radioGroup.check(R.id.paid);
        activity.binding.dateView.performClick();
        // Confirming the date opens the time dialog, which exists only after the looper runs, so
        // the latest dialog is fetched again after idling.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("15-01-2024 09:30", activity.binding.dateView.getText().toString());
        activity.binding.saveButton.performClick();
        // Waiting on a no-op submitted after the save lets the queued insert finish first,
        // provided the executor runs tasks in submission order.
        CashCalculatorDatabase.executor.submit(() -> null).get();

        Cursor cursor = CashCalculatorDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT date, notes, noOfNotes, totalAmount, finalAmount, paidOrReceived, notesDetailsArray FROM trans WHERE notes = ?", new Object[]{"Shop float"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(new GregorianCalendar(2024, 0, 15, 9, 30).getTimeInMillis(), cursor.getLong(0));
        assertEquals("Shop float", cursor.getString(1));
        assertEquals(2, cursor.getInt(2));
        assertEquals(1000.0, cursor.getDouble(3), 0);
        assertEquals(1000.0, cursor.getDouble(4), 0);
        assertEquals("Paid", cursor.getString(5));
        // The detail column holds JSON per denomination; only the 500 entry is matched, with 2 ×
        // 500.0 = 1000.0.
        assertTrue(cursor.getString(6).contains("{\"noOfNotes\":2,\"totalAmount\":500.0,\"finalAmount\":1000.0}"));
        cursor.close();
    }

    /**
     * The intent the country screen starts is replayed into MainActivity, which must take its
     * country code DE from it.
     */
    @Test
    public void countryChoiceReachesMainScreen() throws Exception {
        CountryActivity choose = Robolectric.buildActivity(CountryActivity.class).setup().get();
        choose.countryPicker.setCountryForNameCode("DE");
        choose.findViewById(R.id.continue_button).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity activity = shown(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        assertEquals("DE", activity.countryCode);
        // 3 × 0.5 = 1.50, read as one euro and fifty cent.
        row(activity, 0.5).countInput.setText("3");
        assertEquals("One euro and fifty cent", text(activity, R.id.total_in_words));
        // The picker field is set asynchronously, so it is polled for up to 200 × 10 ms = 2 s,
        // idling the looper each round.
        for (int i = 0; i < 200 && activity.countryCodePicker == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("DE", activity.countryCodePicker.getSelectedCountryNameCode());
    }

    /**
     * 12,345,678.25 splits as 1 crore (10,000,000) + 23 lakh (2,300,000) + 45,678, plus 25 paise;
     * 0.5 has no whole rupee, so only the paise are read.
     */
    @Test
    public void southAsianAmountsReadInLakhAndCrore() {
        assertEquals("one crore twenty-three lakh forty-five thousand six hundred seventy-eight rupees and twenty-five paise",
                util.AppUtils.amountInWords(context(), 12345678.25, "IN", "en", "and"));
        assertEquals("fifty paise", util.AppUtils.amountInWords(context(), 0.5, "IN", "en", "and"));
    }

    /**
     * Defaults first: grouping with two decimals, and day-month-year with dashes. currencyFormat 0
     * drops grouping and decimals, a dd/MM/yyyy pattern keeps the time as hours and minutes
     * without seconds, and localizing an already localized date returns it unchanged.
     */
    @Test
    public void formatsFollowTheSettings() {
        assertEquals("1,700.00", format.CurrencyFormatter.formatAmount(1700, context()));
        assertEquals("15-01-2024", format.DateFormatter.localize(context(), "2024-01-15"));
        context().getSharedPreferences("currencyFormat", Context.MODE_PRIVATE).edit().putInt("currencyFormat", 0).commit();
        context().getSharedPreferences("dateFormat", Context.MODE_PRIVATE).edit().putString("dateFormat", "dd/MM/yyyy").commit();
        assertEquals("1700", format.CurrencyFormatter.formatAmount(1700, context()));
        assertEquals("15/01/2024 09:30", format.DateFormatter.localize(context(), "2024-01-15 09:30:00"));
        assertEquals("15/01/2024", format.DateFormatter.localize(context(), format.DateFormatter.localize(context(), "2024-01-15")));
    }
}
