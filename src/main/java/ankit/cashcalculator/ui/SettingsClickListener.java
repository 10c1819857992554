/*
 * Handles taps on the settings screen, one instance per row, with the action number choosing what
 * a tap does. Each branch reaches the SettingsActivity through the view model in settings, which
 * SettingsBinding sets on every rebind. Branches open a chooser dialog, a date picker, a web
 * address or the privacy form, and other listeners handle the results. The remaining branches flip
 * a stored preference and set the matching check box on the activity's binding to the new value.
 */
package ankit.cashcalculator.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import ankit.cashcalculator.CurrencyChoiceListener;
import ankit.cashcalculator.DatePickedListener;
import ankit.cashcalculator.PrivacyFormListener;
import ankit.cashcalculator.SettingsActivity;
import ankit.cashcalculator.SettingsChoiceListener;
import ankit.cashcalculator.SettingsViewModel;

import com.google.android.ump.UserMessagingPlatform;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

public final class SettingsClickListener implements View.OnClickListener{
    /**
     * Must be set before onClick runs, since every branch reaches the activity through it.
     */
    public SettingsViewModel settings;
    // Selects which settings row this listener handles
    public final int action;
    public SettingsClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsViewModel settingsViewModel = settings;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.app.example/home"));
                // queryIntentActivities with flags 0 lists the activities that can take the
                // intent; with an empty list the tap does nothing, instead of starting an activity
                // that would throw ActivityNotFoundException.
                if(settingsViewModel.activity.getPackageManager().queryIntentActivities(intent,0).size() > 0)
                    settingsViewModel.activity.startActivity(intent);
                break;
            case 1:
                SettingsActivity settingsActivity = settings.activity;
                // The editor is stored on the activity rather than locally, and the activity is
                // what the dialog's SettingsChoiceListener receives; the first-day-of-month and
                // first-day-of-week branches follow the same pattern with kinds 1 and 2.
                settingsActivity.dateFormatEditor = settingsActivity.getSharedPreferences("dateFormat", 0).edit();
                final AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, 2132017474);
                builder.setTitle(settingsActivity.getResources().getString(2131951819));
                builder.setItems(2130903042, new SettingsChoiceListener(settingsActivity, 0));
                builder.create().show();
                break;
            case 2:
                SettingsActivity settingsActivity2 = settings.activity;
                settingsActivity2.firstDayOfMonthEditor = settingsActivity2.getSharedPreferences("firstDayOfMonth", 0).edit();
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(settingsActivity2, 2132017474);
                builder2.setTitle(settingsActivity2.getResources().getString(2131952099));
                builder2.setItems(2130903041, new SettingsChoiceListener(settingsActivity2, 1));
                builder2.create().show();
                break;
            case 3:
                SettingsActivity settingsActivity3 = settings.activity;
                Calendar instance = Calendar.getInstance();
                // The picker opens on today's year, month and day, and DatePickedListener gets the
                // same Calendar together with the activity.
                new DatePickerDialog(settingsActivity3, new DatePickedListener(settingsActivity3, instance),
                        instance.get(Calendar.YEAR),
                        instance.get(Calendar.MONTH),
                        instance.get(Calendar.DAY_OF_MONTH)
                ).show();
                break;
            case 4:
                SettingsActivity settingsActivity4 = settings.activity;
                settingsActivity4.firstDayOfWeekEditor = settingsActivity4.getSharedPreferences("firstDayOfWeek", 0).edit();
                final AlertDialog.Builder builder3 = new AlertDialog.Builder(settingsActivity4, 2132017474);
                builder3.setTitle(settingsActivity4.getResources().getString(2131952100));
                builder3.setItems(2130903043, new SettingsChoiceListener(settingsActivity4, 2));
                builder3.create().show();
                break;
            case 5:
                SettingsActivity settingsActivity5 = settings.activity;
                final SharedPreferences.Editor edit2 = settingsActivity5.getSharedPreferences("darkmode", 0).edit();
                // A stored 0, or no value at all, means dark mode is off, so the tap stores 1 and
                // turns night mode on; any other stored value is treated as on and switched off.
                if (settingsActivity5.getSharedPreferences("darkmode", 0).getInt("darkmode", 0) == 0) {
                    edit2.putInt("darkmode", 1);
                    edit2.apply();
                    // 2 = night mode on
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    settingsActivity5.binding.darkModeCheckBox.setChecked(true);
                    // Leaving the switch here keeps the off branch below from also running.
                    break;
                }
                edit2.putInt("darkmode", 0);
                edit2.apply();
                // 1 = night mode off
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                settingsActivity5.binding.darkModeCheckBox.setChecked(false);
                break;
            case 6:
                SettingsViewModel settingsViewModel2 = settings;
                PrivacyFormListener privacyFormListener = new PrivacyFormListener();
                // PrivacyFormListener is the callback the form reports to when it is dismissed.
                UserMessagingPlatform.showPrivacyOptionsForm(settingsViewModel2.activity, privacyFormListener);
                break;
            case 7:
                String[] items;
                SettingsActivity settingsActivity6 = settings.activity;
                NumberFormat numberFormat = NumberFormat.getInstance();
                settingsActivity6.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
                try {
                    // Currency.getInstance(Locale) throws IllegalArgumentException when the
                    // default locale's country has no known currency, and the catch then uses the
                    // US currency instead.
                    Currency instance2 = Currency.getInstance(Locale.getDefault());
                    // Minimum and maximum both follow the currency's default digits; for example,
                    // 2 shows 1234.0 with two decimals and 0 shows none.
                    numberFormat.setMaximumFractionDigits(instance2.getDefaultFractionDigits());
                    numberFormat.setMinimumFractionDigits(instance2.getDefaultFractionDigits());
                    // For the in and vi language codes only the maximum is raised to 2, so the
                    // minimum still follows the currency's default.
                    if (Locale.getDefault().getLanguage().equals("in") || Locale.getDefault().getLanguage().equals("vi")) {
                        numberFormat.setMaximumFractionDigits(2);
                    }
                    numberFormat.setCurrency(instance2);
                } catch (IllegalArgumentException ignored) {
                    Currency instance3 = Currency.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(instance3.getDefaultFractionDigits());
                    numberFormat.setMinimumFractionDigits(instance3.getDefaultFractionDigits());
                    numberFormat.setCurrency(instance3);
                }
                // The two choices show one amount: plain 1234, and 1234.0 formatted with the
                // locale's grouping and the fraction digits set above.
                items = new String[]{"1234", numberFormat.format(1234.0)};
                final SharedPreferences.Editor edit3 = settingsActivity6.getSharedPreferences("currencyFormat", 0).edit();
                final AlertDialog.Builder builder4 = new AlertDialog.Builder(settingsActivity6, 2132017474);
                builder4.setTitle(settingsActivity6.getResources().getString(2131951777));
                // CurrencyChoiceListener gets the editor and, on a pick, the chosen index; index 0
                // is the plain item.
                builder4.setItems(items, new CurrencyChoiceListener(edit3, 2));
                builder4.create().show();
                break;
            default:
                // Any action other than 0 to 7 ends here; SettingsBinding uses 8.
                SettingsActivity settingsActivity7 = settings.activity;
                // A missing value counts as "On", so the first tap stores "Off" and unchecks the
                // box; the check box is always set to the value just stored.
                String string = settingsActivity7.getSharedPreferences("screenOn", 0).getString("screenOn", "On");
                final SharedPreferences.Editor edit = settingsActivity7.getSharedPreferences("screenOn", 0).edit();
                if (string.equals("On")) {
                    edit.putString("screenOn", "Off");
                    edit.apply();
                    settingsActivity7.binding.screenOnCheckBox.setChecked(false);
                } else {
                    edit.putString("screenOn", "On");
                    edit.apply();
                    settingsActivity7.binding.screenOnCheckBox.setChecked(true);
                }
                break;
        }
    }
}
