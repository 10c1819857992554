/*
 * Recalculates MainActivity's totals after every edit of the field this watcher is attached to.
 */
package ankit.cashcalculator;

import android.text.Editable;
import android.text.TextWatcher;

/** MainActivity's field watcher: kind 0 the extra amount, kind 1 the amount to match; both recalculate. */
public final class TextWatcherListener implements TextWatcher {
    public final MainActivity activity;
    /**
     * Stored but not read here, so both kinds behave the same.
     */
    public final int kind;

    public TextWatcherListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs after each change, whether typed or set in code, so the result follows the field's
        // current text.
        activity.recalculate();
    }
}
