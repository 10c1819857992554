package ankit.cashcalculator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** The currency-format list of the settings screen (kind 2): saves "currencyFormat", 0 plain "1234", 1 grouped per locale. */
public final class CurrencyChoiceListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final int kind;

    public CurrencyChoiceListener(SharedPreferences.Editor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked position, so the list order must match the stored values: 0 plain,
        // 1 grouped.
        editor.putInt("currencyFormat", which);
        // apply writes asynchronously, but readers in this process see the value at once.
        editor.apply();
        dialog.dismiss();
    }
}
