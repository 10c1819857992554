package util;

import android.content.Context;

/** TransactionActivity's name for format.CurrencyFormatter.formatAmount. */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String formatAmount(double amount, Context context) {
        return format.CurrencyFormatter.formatAmount(amount, context);
    }
}
