package formatting;

import android.content.Context;

/** EditActivity's name for format.CurrencyFormatter.format. */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    public static String format(double amount, Context context) {
        return format.CurrencyFormatter.format(amount, context);
    }
}
