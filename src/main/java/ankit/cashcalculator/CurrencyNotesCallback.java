/*
 * Seeds CurrencyNotes once, when Room first creates the database. readNotes turns the bundled text
 * resource into a map from currency code to face values. onCreate then walks each ISO country code
 * plus XK, finds the country's currency and inserts one shown row per value. Countries with no
 * currency, or whose currency has no line in the file, get no rows.
 */
package ankit.cashcalculator;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The database callback (CashCalculatorDatabase.sRoomDatabaseCallback): on first creation it
 * fills CurrencyNotes with the face values of every country's currency, read from currency_notes.txt
 * (one line per ISO 4217 code, then its notes and coins, largest first).
 */
public final class CurrencyNotesCallback extends RoomDatabase.Callback {
    public static final String NOTES_FILE = "/ankit/cashcalculator/currency_notes.txt";

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Map<String, String[]> valuesByCurrency = readNotes();
        // Compiled once and reused; clearBindings resets the three parameters between rows.
        SupportSQLiteStatement insert = db.compileStatement("INSERT INTO `CurrencyNotes` (`denomination`,`country`,`show`) VALUES (?,?,?)");
        List<String> countries = new ArrayList<>(Arrays.asList(Locale.getISOCountries()));
        countries.add("XK"); // Kosovo: offered by the country picker, not in the ISO 3166 list
        for (String country : countries) {
            Currency currency;
            try {
                // getInstance throws for a country it does not support, and such codes are
                // skipped.
                currency = Currency.getInstance(new Locale("", country));
            } catch (IllegalArgumentException e) {
                continue;
            }
            // getInstance returns null for a territory without a currency, which is skipped too.
            String[] values = currency == null ? null : valuesByCurrency.get(currency.getCurrencyCode());
            if (values == null) continue;
            for (String value : values) {
                insert.bindDouble(1, Double.parseDouble(value));
                insert.bindString(2, country);
                insert.bindString(3, CurrencyNote.SHOWN);
                insert.executeInsert();
                insert.clearBindings();
            }
        }
    }

    static Map<String, String[]> readNotes() {
        Map<String, String[]> map = new HashMap<>();
        try (InputStream in = CurrencyNotesCallback.class.getResourceAsStream(NOTES_FILE)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // A line such as "INR 2000 500 200" yields the key INR and the values 2000, 500
                // and 200.
                String[] parts = line.trim().split("\\s+");
                // Blank lines, lines holding only a code and lines starting with # are ignored.
                if (parts.length < 2 || parts[0].startsWith("#")) continue;
                String[] values = new String[parts.length - 1];
                System.arraycopy(parts, 1, values, 0, values.length);
                // A code that appears twice keeps its later line.
                map.put(parts[0], values);
            }
        } catch (IOException e) {
            // A read failure propagates out of onCreate, with the resource path as the message.
            throw new IllegalStateException(NOTES_FILE, e);
        }
        return map;
    }
}
