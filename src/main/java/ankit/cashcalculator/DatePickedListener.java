package ankit.cashcalculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** The settings date picker: shows the picked day written in the saved date format. */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final SettingsActivity activity;
    public final Calendar calendar;

    public DatePickedListener(SettingsActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month counts from 0, as Calendar's does, so it is set unchanged. The
        // calendar's time of day is left as it was.
        calendar.set(year, month, dayOfMonth);
        activity.showDateFormat(calendar);
    }
}
