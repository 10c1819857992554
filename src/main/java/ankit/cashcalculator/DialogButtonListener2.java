/*
 * Closes the dialog that owns the clicked button, in one of two ways set by the action given at
 * construction. Actions 0 through 3 call cancel(), which on Android also fires the dialog's cancel
 * listener. Actions 4, 5 and any other value call dismiss(), returning quietly first if the dialog
 * is null. The which argument is ignored.
 */
package ankit.cashcalculator;

import android.content.DialogInterface;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener2(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            default: {
                if (dialogInterface == null) return;
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                if (dialogInterface == null) return;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                if (dialogInterface == null) return;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.cancel();
                return;
            }
            case 2: {
                dialogInterface.cancel();
                return;
            }
            case 1: {
                dialogInterface.cancel();
                return;
            }
            case 0: 
        }
        dialogInterface.cancel();
    }
}
