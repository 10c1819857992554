package formatting;

import android.content.Context;

/** EditActivity's name for format.DateFormatter.localize. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(Context context, String date) {
        return format.DateFormatter.localize(context, date);
    }
}
