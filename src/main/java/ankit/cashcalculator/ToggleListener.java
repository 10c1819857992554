package ankit.cashcalculator;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

/**
 * The drawer's two checkboxes: kind 0 shows or hides the amount-to-match row and stores
 * "amountMatch", kind 1 the extra-amount row and stores "Online"/"show" (1 shown, 0 hidden).
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public ToggleListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The same 1/0 drives visibility and the stored preference.
        int shown = checked ? 1 : 0;
        if (kind == 0) {
            activity.binding.matchAmountLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            // activity.mtach gets the same 1/0 that is written to the preference.
            activity.mtach = shown;
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            activity.getSharedPreferences("amountMatch", Context.MODE_PRIVATE).edit().putInt("amountMatch", shown).apply();
        } else {
            activity.binding.onlineLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            // This kind updates only the preference, not a field on the activity.
            activity.getSharedPreferences("Online", Context.MODE_PRIVATE).edit().putInt("show", shown).apply();
        }
    }
}
