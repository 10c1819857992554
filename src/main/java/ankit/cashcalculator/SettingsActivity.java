package ankit.cashcalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import ankit.cashcalculator.ui.DenominationItemBinding;
import ankit.cashcalculator.ui.SettingsBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * The settings screen: its rows (ui.SettingsBinding, ui.SettingsClickListener) save the date and
 * currency formats, the first day of month and week, dark mode and keep-screen-on; below them the
 * saved country's notes and coins can be shown or hidden.
 */
public class SettingsActivity extends BaseActivity {
    public SettingsBinding binding;
    public SharedPreferences.Editor dateFormatEditor;
    public SharedPreferences.Editor firstDayOfMonthEditor;
    public SharedPreferences.Editor firstDayOfWeekEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        // binding must be set here, before showDateFormat and showFirstDays write into it.
        binding = (SettingsBinding) DataBindingUtil.setContentView(this, 2131558436);
        binding.setViewModel(new SettingsViewModel(this));
        binding.executePendingBindings();
        // Dark mode is stored as an int, 1 for on. Any other value, or nothing saved, shows off.
        binding.darkModeCheckBox.setChecked(getSharedPreferences("darkmode", 0).getInt("darkmode", 0) == 1);
        // Keep-screen-on is stored as text and defaults to "On" when nothing is saved.
        boolean screenOn = getSharedPreferences("screenOn", 0).getString("screenOn", "On").equals("On");
        binding.screenOnCheckBox.setChecked(screenOn);
        // Today serves as the format example.
        showDateFormat(Calendar.getInstance());
        showFirstDays();
        loadDenominations();
    }

    /** Lists the saved country's notes and coins, each with a switch for its "show" flag. */
    public final void loadDenominations() {
        LinearLayout list = (LinearLayout) findViewById(R.id.denomination_list);
        // Cleared first, so a second call does not list the notes twice.
        list.removeAllViews();
        // With no saved country, the key "0" is queried.
        final String country = getSharedPreferences("country", 0).getString("country", "0");
        final CurrencyNoteDao dao = CashCalculatorDatabase.getInstance(this).currencyNoteDao();
        List<CurrencyNote> notes;
        try {
            // The query runs on the database executor while this thread waits. On failure the list
            // is left empty.
            notes = CashCalculatorDatabase.executor.submit(() -> dao.getNotes(country)).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return;
        }
        for (CurrencyNote note : notes) {
            DenominationItemBinding item = (DenominationItemBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558450, list, false);
            item.setNote(note);
            item.executePendingBindings();
            // Set after executePendingBindings, so the switch's initial bound state does not
            // trigger a write.
            item.showSwitch.setOnCheckedChangeListener(new DenominationSwitchListener(dao, note));
            list.addView(item.getRoot());
        }
    }

    /** Shows the saved date pattern and the given day written in it. */
    public final void showDateFormat(Calendar day) {
        String pattern = getSharedPreferences("dateFormat", 0).getString("dateFormat", "dd-MM-yyyy");
        binding.dateText.setText(pattern);
        // Example: 5 January 2024 with the default pattern shows "05-01-2024", in the default
        // locale.
        binding.datePickerText.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime()));
    }

    /** Shows the saved first day of the month and of the week. */
    public final void showFirstDays() {
        // Day 1 when nothing is saved.
        int dayOfMonth = getSharedPreferences("firstDayOfMonth", 0).getInt("firstDayOfMonth", 1);
        // Default 2 is Calendar's Monday. dayOfWeek - 1 turns the 1-based day into a 0-based array
        // index.
        int dayOfWeek = getSharedPreferences("firstDayOfWeek", 0).getInt("firstDayOfWeek", 2);
        String weekDay = getResources().getStringArray(2130903043)[dayOfWeek - 1];
        binding.dayDescriptionText.setText(getResources().getString(R.string.settings_first_days, dayOfMonth, weekDay));
    }
}
