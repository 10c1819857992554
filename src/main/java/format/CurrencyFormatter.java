package format;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Amounts as the screens show them, in the format chosen in settings ("currencyFormat": 0 plain
 * "1234", 1 grouped for the locale "1,234.00", the default) with the locale currency's decimals.
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    /** The number format of the setting; Arabic uses US digits, as the screens parse input that way. */
    public static NumberFormat numberFormat(Context context) {
        Locale locale = Locale.getDefault().getLanguage().equals("ar") ? new Locale("en", "US") : Locale.getDefault();
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        // Any stored value other than 0 turns grouping on; a missing setting reads as 1.
        numberFormat.setGroupingUsed(context.getSharedPreferences("currencyFormat", Context.MODE_PRIVATE).getInt("currencyFormat", 1) != 0);
        return numberFormat;
    }

    /** The decimals of the device locale's currency (2 when the locale has none), as the settings preview shows. */
    public static int fractionDigits() {
        try {
            int digits = Currency.getInstance(Locale.getDefault()).getDefaultFractionDigits();
            String language = Locale.getDefault().getLanguage();
            // Indonesian and Vietnamese are capped at 2 decimals. Elsewhere, max with 0 keeps the
            // -1 that pseudo-currencies report from reaching the format.
            return (language.equals("in") || language.equals("vi")) ? Math.min(digits, 2) : Math.max(digits, 0);
        } catch (IllegalArgumentException e) {
            // A locale without a supported country has no currency, so US dollar decimals (2) are
            // used.
            return Currency.getInstance(Locale.US).getDefaultFractionDigits();
        }
    }

    public static String formatAmount(double amount, Context context) {
        NumberFormat numberFormat = numberFormat(context);
        // With 2 decimals, 1234.5 shows as "1,234.50" grouped and "1234.5" plain.
        numberFormat.setMaximumFractionDigits(fractionDigits());
        // the plain format drops zero decimals ("1234"), the grouped one keeps them ("1,234.00")
        numberFormat.setMinimumFractionDigits(numberFormat.isGroupingUsed() ? fractionDigits() : 0);
        return numberFormat.format(amount);
    }

    /** A calculator result: the setting's grouping, up to ten decimals, none when whole. */
    public static String formatResult(double result, Context context) {
        NumberFormat numberFormat = numberFormat(context);
        // Ten decimals cut binary noise: 0.1 + 0.2 (0.30000000000000004) shows as "0.3".
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(10);
        return numberFormat.format(result);
    }

    public static String format(double amount, Context context) {
        return formatAmount(amount, context);
    }
}
