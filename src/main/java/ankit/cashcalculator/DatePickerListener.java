package ankit.cashcalculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * The app's date-picked listener. Kind 0: the new day of the transaction on the edit screen
 * (owner ButtonClickListener). Kind 4: the one-day filter of the transactions screen. Kinds 5 and 6:
 * the start and the end of the range sheet (owner DatePickerClickListener).
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int kind;

    public DatePickerListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0: {
                EditActivity activity = ((ButtonClickListener) owner).activity;
                // The day changes, the time of day stays; ConfirmDialogListener saves date + time.
                activity.date = day(twoDigits(), year, month, dayOfMonth);
                // A "yyyy-MM-dd" day is 10 characters, so from index 10 on is " HH:mm:ss" with its
                // leading space. Without a saved dateTime the time is midnight.
                String time = activity.dateTime != null ? activity.dateTime.substring(10) : " 00:00:00";
                activity.dateTime = activity.date + time;
                activity.dateView.setText(format.DateFormatter.localize(activity, activity.dateTime));
                return;
            }
            case 4: {
                TransactionActivity activity = (TransactionActivity) owner;
                String day = day(twoDigits(), year, month, dayOfMonth);
                // The filter spans the whole day, from its first second to its last.
                activity.startDate = day + " 00:00:00";
                activity.endDate = day + " 23:59:59";
                // The arrows shown with the range step this window a day at a time.
                activity.pendingDate = "Daily";
                activity.showDateRange(" ");
                return;
            }
            case 5: {
                DatePickerClickListener picker = (DatePickerClickListener) owner;
                // The range starts at the first second of its start day and (kind 6) ends at the
                // last second of its end day, so both days are included.
                picker.activity.startDateTime = day(picker.format, year, month, dayOfMonth) + " 00:00:00";
                picker.dateView.setText(format.DateFormatter.localize(picker.activity, picker.activity.startDateTime));
                return;
            }
            // Any kind other than 0, 4 and 5 is treated as the range end.
            default: {
                DatePickerClickListener picker = (DatePickerClickListener) owner;
                picker.activity.endDateTime = day(picker.format, year, month, dayOfMonth) + " 23:59:59";
                picker.dateView.setText(format.DateFormatter.localize(picker.activity, picker.activity.endDateTime));
            }
        }
    }

    /** "yyyy-MM-dd"; the picker's month counts from 0. */
    private static String day(DecimalFormat format, int year, int month, int dayOfMonth) {
        // Example: year 2024, month 0, day 5 gives "2024-01-05".
        return format.format((double) year) + "-" + format.format((double) month + 1) + "-" + format.format((double) dayOfMonth);
    }

    private static DecimalFormat twoDigits() {
        // "00" pads 5 to "05" and leaves 2024 as "2024". Whole numbers are never rounded.
        DecimalFormat format = new DecimalFormat("00");
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }
}
