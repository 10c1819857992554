/*
 * Handles taps on the transaction screen's period controls: stepping one period back or forward,
 * clearing the period filter, and picking day, week, month or year. Every branch takes the
 * TransactionActivity from holder and changes its pendingDate or its startDate and endDate. It
 * then calls showDateRange or resetFilters on it. The step branches switch on pendingDate, so they
 * leave the range unchanged when it is "All" or any unlisted value. The pick branches mark one
 * period view selected and recolour all five before computing the current range.
 */
package ankit.cashcalculator.ui;

import period.PeriodCalculator;

import data.TransactionRepository;

import android.view.View;

import androidx.fragment.app.s_2;

import ankit.cashcalculator.TransactionActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TransactionPeriodListener implements View.OnClickListener {
    /**
     * Must be set before a click; every branch casts holder.activity to TransactionActivity, so
     * any other activity type throws ClassCastException.
     */
    public TransactionRepository holder;
    /**
     * 0 steps back, 1 clears the period, 2 steps forward, 3 picks year, 4 day, 5 month, and any
     * other value picks week.
     */
    public final int action;
    public TransactionPeriodListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so none falls through into the next.
        switch (action) {
            case 0:
                TransactionActivity transactionActivity = (TransactionActivity) holder.activity;
                // Each case stores the new start at index 0 and end at index 1 of a two-element
                // array, then passes a per-period resource string to showDateRange.
                switch (transactionActivity.pendingDate) {
                    case "Weekly":
                        // The previous week is computed from startDate alone, and both bounds are
                        // replaced from its result.
                        String[] previousWeek = PeriodCalculator.previousWeek(transactionActivity.startDate);
                        transactionActivity.startDate = previousWeek[0];
                        transactionActivity.endDate = previousWeek[1];
                        transactionActivity.showDateRange(transactionActivity.getResources().getString(2131952145));
                        return;
                    case "Daily":
                        String str = transactionActivity.startDate;
                        Date date = null;
                        // Only the yyyy-MM-dd part of startDate is needed:
                        // DateFormat.parse(String) reads from the start and ignores the text after
                        // the pattern, such as the time.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            date = simpleDateFormat.parse(str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar instance = Calendar.getInstance(Locale.getDefault());
                        instance.setTime(date);
                        // Field 5 is DAY_OF_MONTH, and add rolls over month and year ends; for
                        // example, day 1 of month index 0 becomes the last day of month index 11
                        // in the previous year.
                        instance.add(5, -1);
                        // Fields 1 and 2 are YEAR and MONTH; MONTH counts from 0, so one is added
                        // before formatting.
                        int i = instance.get(1);
                        int i2 = instance.get(2);
                        int i3 = instance.get(5);
                        String[] previousDay = new String[2];
                        // The "00" pattern pads to at least two digits, so month 3 becomes "03"
                        // while a four-digit year keeps all four digits.
                        DecimalFormat decimalFormat = new DecimalFormat("00");
                        decimalFormat.setRoundingMode(RoundingMode.DOWN);
                        StringBuilder startBuilder = new StringBuilder();
                        // The start gets year, month and day with the separators "-", "-" and " ",
                        // then 0, 0 and a final 0 for the time; the end gets the same date with
                        // 23, 59 and 59, so the range spans the whole day.
                        double year = i;
                        s_2.s(year, decimalFormat, startBuilder, "-");
                        double month = i2 + 1;
                        s_2.s(month, decimalFormat, startBuilder, "-");
                        double day = i3;
                        s_2.s(day, decimalFormat, startBuilder, " ");
                        s_2.s(0.0, decimalFormat, startBuilder, ":");
                        s_2.s(0.0, decimalFormat, startBuilder, ":");
                        previousDay[0] = s_2.i(0.0, decimalFormat, startBuilder);
                        StringBuilder endBuilder = new StringBuilder();
                        s_2.s(year, decimalFormat, endBuilder, "-");
                        s_2.s(month, decimalFormat, endBuilder, "-");
                        s_2.s(day, decimalFormat, endBuilder, " ");
                        s_2.s(23.0, decimalFormat, endBuilder, ":");
                        s_2.s(59.0, decimalFormat, endBuilder, ":");
                        previousDay[1] = s_2.i(59.0, decimalFormat, endBuilder);
                        // Both bounds are replaced before showDateRange runs, so it sees the new
                        // pair together.
                        transactionActivity.startDate = previousDay[0];
                        transactionActivity.endDate = previousDay[1];
                        transactionActivity.showDateRange(transactionActivity.getResources().getString(2131951778));
                        return;
                    case "Monthly":
                        // The backward month step works from startDate, while the forward month
                        // step below works from endDate.
                        String[] previousMonth = PeriodCalculator.previousMonth(transactionActivity.startDate);
                        transactionActivity.startDate = previousMonth[0];
                        transactionActivity.endDate = previousMonth[1];
                        transactionActivity.showDateRange(transactionActivity.getResources().getString(2131951937));
                        return;
                    case "Yearly":
                        // The year steps in both directions work from startDate.
                        String[] previousYear2 = PeriodCalculator.previousYear(transactionActivity.startDate);
                        transactionActivity.startDate = previousYear2[0];
                        transactionActivity.endDate = previousYear2[1];
                        transactionActivity.showDateRange(transactionActivity.getResources().getString(2131952147));
                        return;
                    default:
                        return;
                }
            case 1:
                TransactionActivity transactionActivity2 = (TransactionActivity) holder.activity;
                // With "All" stored, every later step tap hits the default case and does nothing
                // until a period is picked again.
                transactionActivity2.pendingDate = "All";
                // resetFilters runs after pendingDate changes, so "All" is already stored when it
                // is called.
                transactionActivity2.resetFilters();
                return;
            case 2:
                TransactionActivity transactionActivity3 = (TransactionActivity) holder.activity;
                switch (transactionActivity3.pendingDate) {
                    case "Weekly":
                        String[] nextWeek = PeriodCalculator.nextWeek(transactionActivity3.startDate);
                        transactionActivity3.startDate = nextWeek[0];
                        transactionActivity3.endDate = nextWeek[1];
                        transactionActivity3.showDateRange(transactionActivity3.getResources().getString(2131952145));
                        return;
                    case "Daily":
                        // The forward day step starts from endDate; when the daily branches set
                        // both bounds they share one date, so the result is the day after.
                        String str2 = transactionActivity3.endDate;
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date2 = null;
                        try {
                            date2 = simpleDateFormat2.parse(str2);
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                        Calendar instance2 = Calendar.getInstance(Locale.getDefault());
                        instance2.setTime(date2);
                        // Adding one rolls over too; for example, the last day of month index 11
                        // becomes day 1 of month index 0 of the next year.
                        instance2.add(5, 1);
                        int i4 = instance2.get(1);
                        int i5 = instance2.get(2);
                        int i6 = instance2.get(5);
                        String[] nextDay = new String[2];
                        DecimalFormat decimalFormat2 = new DecimalFormat("00");
                        decimalFormat2.setRoundingMode(RoundingMode.DOWN);
                        StringBuilder startBuilder2 = new StringBuilder();
                        double year2 = i4;
                        s_2.s(year2, decimalFormat2, startBuilder2, "-");
                        double month2 = i5 + 1;
                        s_2.s(month2, decimalFormat2, startBuilder2, "-");
                        double day2 = i6;
                        s_2.s(day2, decimalFormat2, startBuilder2, " ");
                        s_2.s(0.0, decimalFormat2, startBuilder2, ":");
                        s_2.s(0.0, decimalFormat2, startBuilder2, ":");
                        nextDay[0] = s_2.i(0.0, decimalFormat2, startBuilder2);
                        StringBuilder endBuilder2 = new StringBuilder();
                        s_2.s(year2, decimalFormat2, endBuilder2, "-");
                        s_2.s(month2, decimalFormat2, endBuilder2, "-");
                        s_2.s(day2, decimalFormat2, endBuilder2, " ");
                        s_2.s(23.0, decimalFormat2, endBuilder2, ":");
                        s_2.s(59.0, decimalFormat2, endBuilder2, ":");
                        nextDay[1] = s_2.i(59.0, decimalFormat2, endBuilder2);
                        transactionActivity3.startDate = nextDay[0];
                        transactionActivity3.endDate = nextDay[1];
                        transactionActivity3.showDateRange(transactionActivity3.getResources().getString(2131951778));
                        return;
                    case "Monthly":
                        // Unlike the week and year steps, the forward month step is computed from
                        // endDate.
                        String[] nextMonth = PeriodCalculator.nextMonth(transactionActivity3.endDate);
                        transactionActivity3.startDate = nextMonth[0];
                        transactionActivity3.endDate = nextMonth[1];
                        transactionActivity3.showDateRange(transactionActivity3.getResources().getString(2131951937));
                        return;
                    case "Yearly":
                        String[] nextYear = PeriodCalculator.nextYear(transactionActivity3.startDate);
                        transactionActivity3.startDate = nextYear[0];
                        transactionActivity3.endDate = nextYear[1];
                        transactionActivity3.showDateRange(transactionActivity3.getResources().getString(2131952147));
                        return;
                    default:
                        return;
                }
            case 3:
                TransactionActivity transactionActivity4 = (TransactionActivity) holder.activity;
                // Picking year selects only footerText and gives it the second colour id; the
                // other four views are deselected and get the first id, titleText through getColor
                // directly.
                transactionActivity4.pendingDate = "Yearly";
                transactionActivity4.binding.amountText.setSelected(false);
                transactionActivity4.binding.emptyText.setSelected(false);
                transactionActivity4.binding.balanceText.setSelected(false);
                transactionActivity4.binding.footerText.setSelected(true);
                transactionActivity4.binding.titleText.setSelected(false);
                s_2.x(transactionActivity4, 2131099707, transactionActivity4.binding.amountText);
                s_2.x(transactionActivity4, 2131099707, transactionActivity4.binding.emptyText);
                s_2.x(transactionActivity4, 2131099707, transactionActivity4.binding.balanceText);
                s_2.x(transactionActivity4, 2131100541, transactionActivity4.binding.footerText);
                transactionActivity4.binding.titleText.setTextColor(transactionActivity4.getResources().getColor(2131099707));
                // The current year's bounds come from PeriodCalculator, and showDateRange gets a
                // single space instead of a resource string, as in the month pick.
                String[] currentYear = PeriodCalculator.currentYear(transactionActivity4);
                transactionActivity4.startDate = currentYear[0];
                transactionActivity4.endDate = currentYear[1];
                transactionActivity4.showDateRange(" ");
                return;
            case 4:
                TransactionActivity transactionActivity5 = (TransactionActivity) holder.activity;
                // Picking day selects amountText and colours it with the second id; the range is
                // today, built below.
                transactionActivity5.pendingDate = "Daily";
                transactionActivity5.binding.amountText.setSelected(true);
                transactionActivity5.binding.emptyText.setSelected(false);
                transactionActivity5.binding.balanceText.setSelected(false);
                transactionActivity5.binding.footerText.setSelected(false);
                transactionActivity5.binding.titleText.setSelected(false);
                s_2.x(transactionActivity5, 2131100541, transactionActivity5.binding.amountText);
                s_2.x(transactionActivity5, 2131099707, transactionActivity5.binding.emptyText);
                s_2.x(transactionActivity5, 2131099707, transactionActivity5.binding.balanceText);
                s_2.x(transactionActivity5, 2131099707, transactionActivity5.binding.footerText);
                transactionActivity5.binding.titleText.setTextColor(transactionActivity5.getResources().getColor(2131099707));
                // Today comes from a fresh Calendar; YEAR, zero-based MONTH and DAY_OF_MONTH are
                // read as fields 1, 2 and 5.
                Calendar instance3 = Calendar.getInstance();
                int i7 = instance3.get(1);
                int i8 = instance3.get(2);
                int i9 = instance3.get(5);
                String[] today = new String[2];
                DecimalFormat decimalFormat3 = new DecimalFormat("00");
                decimalFormat3.setRoundingMode(RoundingMode.DOWN);
                StringBuilder startBuilder3 = new StringBuilder();
                double year3 = i7;
                s_2.s(year3, decimalFormat3, startBuilder3, "-");
                double month3 = i8 + 1;
                s_2.s(month3, decimalFormat3, startBuilder3, "-");
                double day3 = i9;
                s_2.s(day3, decimalFormat3, startBuilder3, " ");
                // Here the time is appended directly: three zeros formatted with "00" and joined
                // by colons give 00:00:00.
                today[0] = startBuilder3.append(decimalFormat3.format(0.0d)).append(":").append(decimalFormat3.format(0.0d)).append(":")
                        .append(decimalFormat3.format(0.0d)).toString();
                StringBuilder endBuilder3 = new StringBuilder();
                s_2.s(year3, decimalFormat3, endBuilder3, "-");
                s_2.s(month3, decimalFormat3, endBuilder3, "-");
                s_2.s(day3, decimalFormat3, endBuilder3, " ");
                s_2.s(23.0, decimalFormat3, endBuilder3, ":");
                // After 23 is passed with a ":" separator, 59 and 59 are appended with a colon
                // between them, so the end falls on the day's last second.
                today[1] = endBuilder3.append(decimalFormat3.format(59.0d)).append(":").append(decimalFormat3.format(59.0d)).toString();
                transactionActivity5.startDate = today[0];
                transactionActivity5.endDate = today[1];
                transactionActivity5.showDateRange(transactionActivity5.getResources().getString(2131952131));
                return;
            case 5:
                TransactionActivity transactionActivity6 = (TransactionActivity) holder.activity;
                // Picking month selects balanceText and, as with the year pick, labels the range
                // with a single space.
                transactionActivity6.pendingDate = "Monthly";
                transactionActivity6.binding.amountText.setSelected(false);
                transactionActivity6.binding.emptyText.setSelected(false);
                transactionActivity6.binding.balanceText.setSelected(true);
                transactionActivity6.binding.footerText.setSelected(false);
                transactionActivity6.binding.titleText.setSelected(false);
                s_2.x(transactionActivity6, 2131099707, transactionActivity6.binding.amountText);
                s_2.x(transactionActivity6, 2131099707, transactionActivity6.binding.emptyText);
                s_2.x(transactionActivity6, 2131100541, transactionActivity6.binding.balanceText);
                s_2.x(transactionActivity6, 2131099707, transactionActivity6.binding.footerText);
                transactionActivity6.binding.titleText.setTextColor(transactionActivity6.getResources().getColor(2131099707));
                String[] currentMonth = PeriodCalculator.currentMonth(transactionActivity6);
                transactionActivity6.startDate = currentMonth[0];
                transactionActivity6.endDate = currentMonth[1];
                transactionActivity6.showDateRange(" ");
                return;
            default:
                TransactionActivity transactionActivity7 = (TransactionActivity) holder.activity;
                // Any action other than 0 to 5 picks week: emptyText is selected and the current
                // week from PeriodCalculator becomes the range.
                transactionActivity7.pendingDate = "Weekly";
                transactionActivity7.binding.amountText.setSelected(false);
                transactionActivity7.binding.emptyText.setSelected(true);
                transactionActivity7.binding.balanceText.setSelected(false);
                transactionActivity7.binding.footerText.setSelected(false);
                transactionActivity7.binding.titleText.setSelected(false);
                s_2.x(transactionActivity7, 2131099707, transactionActivity7.binding.amountText);
                s_2.x(transactionActivity7, 2131100541, transactionActivity7.binding.emptyText);
                s_2.x(transactionActivity7, 2131099707, transactionActivity7.binding.balanceText);
                s_2.x(transactionActivity7, 2131099707, transactionActivity7.binding.footerText);
                transactionActivity7.binding.titleText.setTextColor(transactionActivity7.getResources().getColor(2131099707));
                // The current-period helpers receive the activity, while the step helpers receive
                // only a date string.
                String[] currentWeek = PeriodCalculator.currentWeek(transactionActivity7);
                transactionActivity7.startDate = currentWeek[0];
                transactionActivity7.endDate = currentWeek[1];
                transactionActivity7.showDateRange(transactionActivity7.getResources().getString(2131952145));
                return;
        }
    }
}
