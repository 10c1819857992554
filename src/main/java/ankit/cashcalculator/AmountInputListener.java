package ankit.cashcalculator;

import android.content.DialogInterface;
import android.widget.EditText;

/** OK of the transactions screen's amount dialog (kind 1): lists the transactions of that amount. */
public final class AmountInputListener implements DialogInterface.OnClickListener {
    public final TransactionActivity activity;
    public final EditText input;
    public final int kind;

    public AmountInputListener(TransactionActivity activity, EditText input, int kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other kind only dismisses the dialog.
        if (kind == 1) {
            // The field accepts ',' as the decimal separator; the amount column compares as a number.
            String amount = input.getText().toString().trim().replace(',', '.');
            // The amount becomes the filter; an empty field clears the filter instead of filtering
            // on an empty amount.
            activity.categoryFilter = amount.isEmpty() ? null : amount;
            // The text search is dropped, so the amount filter replaces it.
            activity.searchQuery = null;
            activity.refreshData();
        }
        dialog.dismiss();
    }
}
