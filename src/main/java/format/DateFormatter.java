package format;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates stored as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" shown in the pattern chosen in settings
 * ("dateFormat", default "dd-MM-yyyy"; times as HH:mm). Text in neither form is returned as it is.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String localize(Context context, String date) {
        String pattern = context.getSharedPreferences("dateFormat", Context.MODE_PRIVATE).getString("dateFormat", "dd-MM-yyyy");
        // Only the length picks the form: over 10 characters is parsed as date plus time.
        boolean withTime = date.length() > 10;
        SimpleDateFormat stored = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
        // Strict, so out-of-range fields such as month 13 fail and the text is returned as is.
        stored.setLenient(false);
        try {
            // Stored text is parsed in Locale.US and shown in the device locale.
            return new SimpleDateFormat(withTime ? pattern + " HH:mm" : pattern, Locale.getDefault()).format(stored.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
