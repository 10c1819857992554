package ankit.cashcalculator;

import android.widget.CompoundButton;

import java.util.concurrent.ExecutionException;

/** The switch of a denomination_item row: writes the note's "show" flag (shown or hidden on the main screen). */
public final class DenominationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CurrencyNoteDao dao;
    public final CurrencyNote note;

    public DenominationSwitchListener(CurrencyNoteDao dao, CurrencyNote note) {
        this.dao = dao;
        this.note = note;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        final CurrencyNote note = this.note;
        // The flag is stored as text: CurrencyNote.SHOWN when on, "false" when off.
        note.visible = checked ? CurrencyNote.SHOWN : "false";
        try {
            // get() blocks until the row is written, so a read that follows sees the new flag. A
            // failure is only printed.
            CashCalculatorDatabase.executor.submit(() -> dao.update(note)).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
