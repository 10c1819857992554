package words;

import android.icu.text.RuleBasedNumberFormat;

import java.util.Locale;

/** Whole numbers in words for a locale's language (ICU's spell-out rules). */
public final class NumberToWordsConverter {
    public final RuleBasedNumberFormat spellOut;

    public NumberToWordsConverter(Locale locale) {
        // The locale's language selects ICU's spell-out rules. The formatter is built once per
        // converter.
        spellOut = new RuleBasedNumberFormat(locale, RuleBasedNumberFormat.SPELLOUT);
    }

    public final String convert(int number) {
        return spellOut.format(number);
    }
}
