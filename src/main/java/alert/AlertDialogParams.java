package alert;

import android.content.DialogInterface;

/** The parameters of an AlertDialog.Builder that ButtonClickListener fills in before create(). */
public class AlertDialogParams {
    /**
     * There are no defaults: every field stays null until it is filled in.
     */
    public CharSequence title;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
