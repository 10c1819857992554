package ankit.cashcalculator;

import java.util.ArrayList;

/** ListJsonParser.parseList under the name TransactionListTask calls. */
public final class Converters {
    private Converters() {}

    public static ArrayList fromString(String json) {
        // Pure delegation: behaviour on null or malformed JSON is whatever parseList does.
        return ListJsonParser.parseList(json);
    }
}
