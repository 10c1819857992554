package ankit.cashcalculator;

import java.util.ArrayList;

// Subclass that captures the ArrayList<NoteRow> type argument.
class ListTypeToken extends w3.a_2<ArrayList<NoteRow>> {
    public ListTypeToken() {
        super();
    }
}
