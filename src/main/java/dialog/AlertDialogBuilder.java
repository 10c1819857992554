/*
 * Collects dialog settings in a public AlertDialogParams. create() copies only the title and the
 * two buttons, each with its text and listener, into a fresh AlertDialog.Builder.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertDialogParams;

/** AlertDialog.Builder with its params open: create() hands them to the real builder. */
public class AlertDialogBuilder {
    public final Context context;
    public final AlertDialogParams params = new AlertDialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertDialogParams p = params;
        // Each call builds a new dialog from the params' values at that moment.
        return new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .create();
    }
}
