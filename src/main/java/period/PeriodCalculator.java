package period;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date windows of the transactions screen's period chips, as {start "yyyy-MM-dd 00:00:00",
 * end "yyyy-MM-dd 23:59:59"}. Weeks start on the settings' first day of the week (pref
 * "firstDayOfWeek", a Calendar day, default Monday) and months on its first day of the month
 * (pref "firstDayOfMonth", 1..28, default 1).
 */
public final class PeriodCalculator {
    private PeriodCalculator() {
    }

    /** The calendar year of today. */
    public static String[] currentYear(Context context) {
        Calendar start = today();
        // January 1, so the window runs to December 31.
        start.set(Calendar.MONTH, Calendar.JANUARY);
        start.set(Calendar.DAY_OF_MONTH, 1);
        return window(start, Calendar.YEAR);
    }

    /** The month that holds today, starting on the first day of the month from the settings. */
    public static String[] currentMonth(Context context) {
        // Default 1: months start on the 1st.
        int firstDay = context.getSharedPreferences("firstDayOfMonth", 0).getInt("firstDayOfMonth", 1);
        Calendar start = today();
        // Before the first day, the month began last month. With firstDay 15 on the 10th, it
        // starts on the 15th of the previous month.
        if (start.get(Calendar.DAY_OF_MONTH) < firstDay) {
            start.add(Calendar.MONTH, -1);
        }
        // Days up to 28 exist in every month, so this never rolls into the next month.
        start.set(Calendar.DAY_OF_MONTH, firstDay);
        return window(start, Calendar.MONTH);
    }

    /** The week that holds today, starting on the first day of the week from the settings. */
    public static String[] currentWeek(Context context) {
        int firstDay = context.getSharedPreferences("firstDayOfWeek", 0).getInt("firstDayOfWeek", Calendar.MONDAY);
        Calendar start = today();
        // Walks back at most six days. firstDay must be a Calendar day, 1..7, or the loop never
        // ends.
        while (start.get(Calendar.DAY_OF_WEEK) != firstDay) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The window is seven days, from firstDay through the day before it.
        return window(start, Calendar.WEEK_OF_YEAR);
    }

    public static String[] previousWeek(String startDate) {
        return shifted(startDate, Calendar.WEEK_OF_YEAR, -1);
    }

    public static String[] nextWeek(String startDate) {
        return shifted(startDate, Calendar.WEEK_OF_YEAR, 1);
    }

    public static String[] previousMonth(String startDate) {
        return shifted(startDate, Calendar.MONTH, -1);
    }

    /** The month after the one that ends on endDate: it starts the next day. */
    public static String[] nextMonth(String endDate) {
        // A window ending on the 14th is followed by one starting on the 15th.
        Calendar start = parse(endDate);
        start.add(Calendar.DAY_OF_MONTH, 1);
        return window(start, Calendar.MONTH);
    }

    public static String[] previousYear(String startDate) {
        return shifted(startDate, Calendar.YEAR, -1);
    }

    public static String[] nextYear(String startDate) {
        return shifted(startDate, Calendar.YEAR, 1);
    }

    private static String[] shifted(String startDate, int field, int amount) {
        Calendar start = parse(startDate);
        start.add(field, amount);
        // window takes the same field, so a shifted week stays seven days and a year stays a year.
        return window(start, field);
    }

    /** From start's day to the day before start plus one field unit. */
    private static String[] window(Calendar start, int field) {
        // A month from the 15th ends on the 15th of the next month minus a day, the 14th.
        Calendar end = (Calendar) start.clone();
        end.add(field, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return new String[]{day.format(start.getTime()) + " 00:00:00", day.format(end.getTime()) + " 23:59:59"};
    }

    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Only the leading date is read; the time after it in stored windows is ignored by
            // parse.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            calendar.setTime(parsed);
        } catch (ParseException e) {
            // Unparseable text becomes an unchecked exception that carries the text.
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }
}
