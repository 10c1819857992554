package ankit.cashcalculator;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** The main screen's view model for the CurrencyNotes table: the shown face values of a country. */
public class EditViewModel extends AndroidViewModel {
    public CurrencyNoteDao dao;

    public EditViewModel(Application application) {
        super(application);
    }

    /** Opens the database and keeps its CurrencyNotes DAO. */
    public final void prepare() {
        // Must run before getDenominations, which reads dao.
        dao = CashCalculatorDatabase.getInstance(getApplication()).currencyNoteDao();
    }

    /** The shown face values of a country in table order; waits for the database thread. */
    public final List<Double> getDenominations(String country) {
        final CurrencyNoteDao notes = dao;
        // The query runs on the database executor rather than the caller's thread.
        Future<List<CurrencyNote>> future = CashCalculatorDatabase.executor.submit(() -> notes.getShownNotes(country));
        List<Double> values = new ArrayList<>();
        try {
            // get() blocks until the query ends. If it fails, an empty list is returned.
            for (CurrencyNote note : future.get()) {
                values.add(note.denomination);
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return values;
    }
}
