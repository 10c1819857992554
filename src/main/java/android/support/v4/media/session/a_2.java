package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Helpers gathered here: l0/j0 the major/minor currency-unit words of a country's currency,
 * g0 Room's CursorUtil.getColumnIndexOrThrow.
 */
public final class a_2 {
    /** English words (major, minor) where the currency's display name is not the word said with an amount. */
    public static final HashMap<String, String[]> WORDS = new HashMap<>();

    static {
        // Each row is code, major word, minor word. A code missing here falls back to the display
        // name and to "cents".
        String[][] table = {
                {"INR", "rupees", "paise"}, {"PKR", "rupees", "paisa"}, {"NPR", "rupees", "paisa"},
                {"LKR", "rupees", "cents"}, {"BDT", "taka", "poisha"}, {"AFN", "afghanis", "puls"},
                {"BTN", "ngultrum", "chhertum"}, {"MMK", "kyat", "pya"}, {"EUR", "euro", "cent"},
                {"USD", "dollars", "cents"}, {"CAD", "dollars", "cents"}, {"AUD", "dollars", "cents"},
                {"NZD", "dollars", "cents"}, {"SGD", "dollars", "cents"}, {"HKD", "dollars", "cents"},
                {"GBP", "pounds", "pence"}, {"JPY", "yen", "sen"}, {"CNY", "yuan", "fen"},
                {"CHF", "francs", "centimes"}, {"AED", "dirhams", "fils"}, {"SAR", "riyals", "halalas"},
                {"ZAR", "rand", "cents"}, {"BRL", "reais", "centavos"}, {"MXN", "pesos", "centavos"},
                {"RUB", "rubles", "kopeks"}, {"IDR", "rupiah", "sen"}, {"MYR", "ringgit", "sen"},
                {"PHP", "pesos", "centavos"}, {"NGN", "naira", "kobo"}, {"KES", "shillings", "cents"},
        };
        // Every row needs exactly three entries, and row[1] and row[2] become the pair WORDS maps
        // to.
        for (String[] row : table) {
            WORDS.put(row[0], new String[]{row[1], row[2]});
        }
    }

    private a_2() {
    }

    /** The currency of a country code, or null for a code with none (such as "0"). */
    public static Currency currency(String country) {
        try {
            // Only the country part of the locale matters. An unsupported country code throws, and
            // a country without a currency returns null.
            return Currency.getInstance(new Locale("", country));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The major-unit word (rupees, euro...): the English word from the table, else the currency's name in the language. */
    public static String l0(Context context, String country, String language) {
        Currency currency = currency(country);
        if (currency == null) {
            // This is empty rather than null when the country has no currency.
            return "";
        }
        String[] words = WORDS.get(currency.getCurrencyCode());
        // The table words are English, so they apply only to language "en". For example, country
        // "IN" with language "en" gives INR and "rupees".
        if (words != null && language.equals("en")) {
            return words[0];
        }
        // A code not in the table, or a non-English language, gets the currency name localized for
        // that language and country.
        return currency.getDisplayName(new Locale(language, country));
    }

    /** The minor-unit word (paise, cent...); there is no platform name for it, so the table's word, else "cents". */
    public static String j0(Context context, String country, String language) {
        Currency currency = currency(country);
        if (currency == null) {
            return "";
        }
        String[] words = WORDS.get(currency.getCurrencyCode());
        // Unlike l0, this ignores the language, so the table word is English whatever the
        // language.
        return words != null ? words[1] : "cents";
    }

    public static int g0(Cursor cursor, String name) {
        // This throws IllegalArgumentException when the cursor has no column of that name.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
