/*
 * Handles the buttons of MainActivity's counting screen, choosing the action by the kind given at
 * construction. The calculator kinds edit the expression text in dtnumber and keep two flags: a
 * digit or an operator sets open and clears reset, and "=" evaluates only when open is set and
 * reset is not. Kind 5 chains a date picker into a time picker, both reporting back to this same
 * object, and keeps dateText, timeText and dateTimeText in step. save and share both refuse a
 * count with no notes and no amount.
 */
package ankit.cashcalculator;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import format.CurrencyFormatter;
import format.DateFormatter;

/**
 * MainActivity's buttons by kind: 0 reset, 1 calculator clear, 2 calculator digit, 3 calculator
 * operator, 4 calculator "=", 5 date and time of the count, 6 save the count as a transaction,
 * 7 share the count as text. Kind 5 is also the listener of the date and time pickers it opens.
 */
public final class ClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    public final MainActivity activity;
    public final int kind;

    public ClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        switch (kind) {
            case 0:
                a.clearAll();
                return;
            case 1:
                // Clearing also drops the open flag, so a following "=" does nothing until
                // something new is typed.
                a.dtnumber.setText("");
                a.dtresult.setText("");
                a.open = false;
                a.reset = false;
                return;
            case 2:
                a.reset = false;
                a.open = true;
                // The digit is the pressed button's own label, appended to the expression.
                a.dtnumber.append(((TextView) v).getText());
                // updateResult runs after every key, not only on "=".
                MainActivity.updateResult(a);
                return;
            case 3: {
                String text = a.dtnumber.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                // a second operator in a row replaces the first
                if ("+-−*×/÷".indexOf(text.charAt(text.length() - 1)) >= 0) {
                    // For example "12+" followed by × becomes "12×" rather than "12+×".
                    text = text.substring(0, text.length() - 1);
                }
                a.reset = false;
                a.open = true;
                a.dtnumber.setText(text + ((TextView) v).getText());
                MainActivity.updateResult(a);
                return;
            }
            case 4:
                MainActivity.updateResult(a);
                if (a.open && !a.reset) {
                    try {
                        // Commas become dots so a decimal comma parses, e.g. "2,5×2" becomes
                        // "2.5×2".
                        String text = a.dtnumber.getText().toString().replace(",", ".");
                        double result = new ExpressionEvaluator(text).parse().evaluate();
                        // 5.0 shows as "5"; 1000.0, which stripTrailingZeros turns into 1E+3, is
                        // printed by toPlainString as "1000".
                        a.dtnumber.setText(BigDecimal.valueOf(result).stripTrailingZeros().toPlainString());
                    } catch (RuntimeException incomplete) {
                        // updateResult has already shown what the expression allows
                    }
                }
                return;
            case 5: {
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(a.dateTimeText));
                } catch (ParseException e) {
                    // keep now
                }
                // The picker opens on the count's current date, and this object receives the
                // chosen date.
                new DatePickerDialog(a, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            case 6:
                save(a);
                return;
            default:
                share(a);
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        MainActivity a = activity;
        // The picker's month counts from 0, so March arrives as 2 and is stored as 3 after adding
        // 1.
        a.dateText = a.f.format(year) + "-" + a.f.format(month + 1) + "-" + a.f.format(dayOfMonth);
        a.dateTimeText = a.dateText + " " + a.timeText;
        a.binding.dateView.setText(DateFormatter.localize(a, a.dateText));
        String[] time = a.timeText.split(":");
        // Once the date is set, the time picker opens in 24-hour mode, seeded from the hour and
        // minute fields of timeText.
        new TimePickerDialog(a, this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        MainActivity a = activity;
        // Seconds are always written as 00, keeping the yyyy-MM-dd HH:mm:ss shape that save
        // parses.
        a.timeText = a.f.format(hourOfDay) + ":" + a.f.format(minute) + ":00";
        a.dateTimeText = a.dateText + " " + a.timeText;
        a.binding.dateView.setText(DateFormatter.localize(a, a.dateTimeText));
    }

    /** Writes the current count into the trans table; a count with no notes and no amount is not saved. */
    public static void save(MainActivity a) {
        if (a.itemCount == 0 && a.totalAmount == 0) {
            Toast.makeText(a, R.string.nothing_to_save, Toast.LENGTH_SHORT).show();
            return;
        }
        long date;
        try {
            // A date text that does not parse falls back to the current time rather than stopping
            // the save.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(a.dateTimeText).getTime();
        } catch (ParseException e) {
            date = System.currentTimeMillis();
        }
        // Any button other than paid, including none checked, saves as Received.
        String type = a.binding.radioGroup.getCheckedRadioButtonId() == R.id.paid ? "Paid" : "Received";
        ArrayList<NoteRow> rows = new ArrayList<>();
        // The screen's rows are copied into NoteRow objects, the form the transaction's note list
        // holds.
        for (CashRecord item : a.items) {
            NoteRow row = new NoteRow();
            row.totalAmount = item.totalAmount;
            row.noOfNotes = item.noOfNotes;
            row.finalAmount = item.finalAmount;
            rows.add(row);
        }
        // The final amount is the subtotal plus the extra amount: 1500 counted plus 200 extra
        // saves 1700.
        Transaction transaction = new Transaction(date, a.binding.noteInput.getText().toString(), a.itemCount, a.subtotal,
                a.amountValue, a.subtotal + a.amountValue, a.breakdownText, type, rows);
        // The insert is submitted without waiting, so the toast can appear before the row is
        // written.
        CashCalculatorDatabase.executor.submit(new TransactionWriteTask(a.historyViewModel.repository, transaction, 0));
        Toast.makeText(a, R.string.saved, Toast.LENGTH_SHORT).show();
    }

    /** Sends the breakdown and the totals as plain text through the share sheet. */
    public static void share(MainActivity a) {
        if (a.itemCount == 0 && a.totalAmount == 0) {
            Toast.makeText(a, R.string.nothing_to_share, Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder text = new StringBuilder(a.breakdownText);
        text.append(a.getString(R.string.notes)).append(": ").append(a.itemCount).append("\n");
        text.append(a.getString(R.string.subtotal)).append(": ").append(CurrencyFormatter.formatAmount(a.subtotal, a)).append("\n");
        // The extra-amount line is left out when it is zero.
        if (a.amountValue != 0) {
            text.append(a.getString(R.string.extra_amount)).append(": ").append(CurrencyFormatter.formatAmount(a.amountValue, a)).append("\n");
        }
        text.append(a.getString(R.string.total)).append(": ").append(CurrencyFormatter.formatAmount(a.subtotal + a.amountValue, a)).append("\n");
        // The amount in words is taken as currently displayed, not rebuilt.
        text.append(a.binding.wordsText.getText());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        a.startActivity(Intent.createChooser(send, a.getString(R.string.share_via)));
    }
}
