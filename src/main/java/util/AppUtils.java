package util;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import loader.CountryLoader;
import words.NumberToWordsConverter;

/** Main-screen helpers: whether the country row has a country to show, and amounts in lakh/crore words. */
public final class AppUtils {
    private AppUtils() {
    }

    /** True when a country is saved or the SIM names one; otherwise the country row is hidden. */
    public static boolean canDetectCountry(Context context) {
        return !CountryLoader.detect(context).isEmpty();
    }

    /**
     * The amount in the South-Asian grouping (crore 10,000,000, lakh 100,000, thousand, hundreds),
     * numbers in the given language, followed by the currency words, e.g. 1,250,000.50 in India:
     * "twelve lakh fifty thousand rupees and fifty paise".
     */
    public static String amountInWords(Context context, double amount, String country, String language, String and) {
        NumberToWordsConverter words = new NumberToWordsConverter(new Locale(language, country));
        // Rounding to cents first makes 2.999 count as 3 with no paise. Going through the String
        // avoids the double's binary tail. Whole amounts must stay within int range, up to
        // 2,147,483,647.
        int whole = new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).intValue();
        int fraction = (int) Math.round((amount - whole) * 100);
        String unitLanguage = Locale.getDefault().getLanguage();
        StringBuilder text = new StringBuilder();
        // A zero or negative amount gives an empty string, because each branch needs a positive
        // part.
        if (whole > 0) {
            // For example, 1,000,005 gives {0, 10, 0, 5}. Zero groups are skipped, which yields
            // "ten lakh five". The crore group is not capped at 99.
            int[] parts = {whole / 10000000, whole / 100000 % 100, whole / 1000 % 100, whole % 1000};
            String[] names = {"crore", "lakh", "thousand", ""};
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] > 0) {
                    text.append(words.convert(parts[i])).append(" ");
                    if (!names[i].isEmpty()) {
                        text.append(names[i]).append(" ");
                    }
                }
            }
            text.append(android.support.v4.media.session.a_2.l0(context, country, unitLanguage));
        }
        if (fraction > 0) {
            if (whole > 0) {
                // The joining word appears only when both a whole part and a fraction part are
                // written.
                text.append(" ").append(and).append(" ");
            }
            text.append(words.convert(fraction)).append(" ")
                    .append(android.support.v4.media.session.a_2.j0(context, country, unitLanguage));
        }
        return text.toString();
    }
}
