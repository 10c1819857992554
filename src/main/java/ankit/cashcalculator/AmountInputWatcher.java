/*
 * Recalculates EditActivity's totals after each change to the watched field; the two earlier
 * callbacks do nothing, so work happens only once the new text is in place.
 */
package ankit.cashcalculator;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches EditActivity's extra-amount field (kind 0) and recalculates the totals on each change. */
public final class AmountInputWatcher implements TextWatcher {
    public final EditActivity activity;
    public final int kind;

    public AmountInputWatcher(EditActivity activity, int kind) {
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
        // Called once per edit, after the field already holds its new text.
        activity.recalculateTotals();
    }
}
