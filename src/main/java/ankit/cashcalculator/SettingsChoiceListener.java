package ankit.cashcalculator;

import android.content.DialogInterface;

import java.util.Calendar;

/**
 * The item lists of the settings screen: kind 0 saves the picked date pattern ("dateFormat"),
 * kind 1 the first day of the month ("firstDayOfMonth", 1..28), kind 2 the first day of the week
 * ("firstDayOfWeek", a Calendar day: 1 Sunday .. 7 Saturday), each through the activity's editor.
 */
public final class SettingsChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsChoiceListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                // which is the row index into the same array, so the list and this array must keep
                // the same order.
                String pattern = activity.getResources().getStringArray(2130903042)[which];
                activity.dateFormatEditor.putString("dateFormat", pattern);
                activity.dateFormatEditor.apply();
                // The preview is redrawn at once, from the value just applied.
                activity.showDateFormat(Calendar.getInstance());
                break;
            case 1:
                // Rows count from 0 and days from 1, so the first row saves 1.
                activity.firstDayOfMonthEditor.putInt("firstDayOfMonth", which + 1);
                activity.firstDayOfMonthEditor.apply();
                activity.showFirstDays();
                break;
            default:
                // Row 0 saves 1, Calendar's Sunday, so the list must run Sunday to Saturday.
                activity.firstDayOfWeekEditor.putInt("firstDayOfWeek", which + 1);
                activity.firstDayOfWeekEditor.apply();
                activity.showFirstDays();
                break;
        }
        // The list closes after any choice.
        dialog.dismiss();
    }
}
