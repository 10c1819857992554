package ankit.cashcalculator;

import android.app.Dialog;
import android.view.View;

/** "Done" of the transactions screen's range sheet (kind 1): applies the picked start and end. */
public final class DialogButtonListener implements View.OnClickListener {
    public final TransactionActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(TransactionActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 applies a range; any other kind only closes the dialog.
        if (kind == 1) {
            // DatePickerListener kinds 5 and 6 set these two values as the user picked the days.
            activity.startDate = activity.startDateTime;
            activity.endDate = activity.endDateTime;
            // A free range has no period to step: the arrows shown with it leave it as it is.
            activity.pendingDate = "All";
            activity.showDateRange(" ");
        }
        dialog.dismiss();
    }
}
