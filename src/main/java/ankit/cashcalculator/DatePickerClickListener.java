/*
 * Opens a date picker preset to today's date in the default time zone when its view is tapped; the
 * chosen date is handled by a DatePickerListener built around this click listener.
 */
package ankit.cashcalculator;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int operation;
    public final TransactionActivity activity;
    public final DecimalFormat format;
    public final TextView dateView;

    public DatePickerClickListener(TransactionActivity activity, DecimalFormat format, TextView dateView, int operation) {
        this.operation = operation;
        this.activity = activity;
        this.format = format;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View v) {
        // Both branches build the same dialog; they differ only in the tag given to
        // DatePickerListener, 6 for any non-zero operation and 5 for operation 0.
        if (operation != 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, the same base DatePickerDialog takes, so the value is
            // passed on unchanged.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerListener dateListener = new DatePickerListener(this, 6);
            TransactionActivity context = activity;
            new DatePickerDialog(context, dateListener, year, month, day).show();
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerListener dateListener = new DatePickerListener(this, 5);
            TransactionActivity context = activity;
            new DatePickerDialog(context, dateListener, year, month, day).show();
        }
    }
}
