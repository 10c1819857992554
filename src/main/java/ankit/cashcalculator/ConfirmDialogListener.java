package ankit.cashcalculator;

import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The positive button of EditActivity's confirmation dialogs: kind 0 deletes the transaction,
 * kind 1 saves the edited counts, amounts, date and type over it; both then close the screen.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;
    public final Transaction transaction;
    public final int kind;

    public ConfirmDialogListener(EditActivity activity, Transaction transaction, int kind) {
        this.activity = activity;
        this.transaction = transaction;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditActivity activity = this.activity;
        switch (kind) {
            case 0:
                // TransactionWriteTask's default operation is the delete.
                write(new TransactionWriteTask(activity.viewModel.repository, transaction, 2));
                break;
            default:
                // If the edited date fails to parse, the stored time is kept.
                long date = transaction.dateTime;
                // substring(10) keeps the space and time after the 10-character day, so date must
                // be in the form yyyy-MM-dd.
                try {
                    // The day comes from the picked date, the time of day from the loaded
                    // 24-hour dateTime (the activity's "time" is on the 12-hour clock).
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .parse(activity.date + activity.dateTime.substring(10)).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String type = activity.type;
                int checked = activity.typeGroup.getCheckedRadioButtonId();
                // Either radio id overrides the stored type. With neither checked, the stored type
                // is kept.
                if (checked == 2131362423) {
                    type = "Paid";
                } else if (checked == 2131362456) {
                    type = "Received";
                }
                Transaction edited = new Transaction(date, activity.title, activity.quantity, activity.subtotal,
                        activity.inputAmount, activity.grandTotal, activity.itemsSummary, type, activity.items);
                // Carrying the old id makes this an update of the same row rather than a new row.
                edited.id = transaction.id;
                write(new TransactionWriteTask(activity.viewModel.repository, edited, 1));
                break;
        }
        // The screen closes only after the write has completed or failed.
        dialog.dismiss();
        activity.finish();
    }

    /** Runs the write on the database executor and waits for it, as the screen's load does. */
    public final void write(TransactionWriteTask task) {
        Future future = CashCalculatorDatabase.executor.submit(task);
        try {
            // This blocks the calling thread until the write ends. A failure is only logged, and
            // the screen still closes.
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
