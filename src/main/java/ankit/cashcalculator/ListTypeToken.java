package ankit.cashcalculator;

import java.util.ArrayList;

// Subclass that captures the ArrayList<NoteRow> type argument.
class ListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<NoteRow>> {
    public ListTypeToken() {
        super();
    }
}
