/*
 * Handles clicks on the edit screen by switching on the action code fixed at construction. Action
 * 0 opens a date picker seeded with today's date. Action 1 and every other value each build a
 * two-button alert dialog owned by the EditActivity. In both dialogs the positive button gets a
 * ConfirmDialogListener bound to the activity's current transaction, with mode 0 or 1
 * respectively.
 */
package ankit.cashcalculator;

import android.app.DatePickerDialog;
import android.view.View;

import alert.AlertDialogParams;
import dialog.AlertDialogBuilder;

import java.util.Calendar;

public final class ButtonClickListener implements View.OnClickListener {
   /**
    * Set once by the constructor; EditActivity passes 0 for its date view and 1 or 2 for its two
    * buttons.
    */
   public final int action;
   public final EditActivity activity;

   public ButtonClickListener(EditActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         Calendar calendar = Calendar.getInstance();
         // Calendar field 1 is YEAR, 2 is MONTH (zero-based, as DatePickerDialog expects) and 5 is
         // DAY_OF_MONTH.
         int year = calendar.get(1);
         int month = calendar.get(2);
         int day = calendar.get(5);
         DatePickerListener dateListener = new DatePickerListener(this, 0);
         EditActivity pickerOwner = this.activity;
         (new DatePickerDialog(pickerOwner, dateListener, year, month, day)).show();
         return;
      case 1:
         EditActivity dialogOwner = this.activity;
         Transaction transaction = dialogOwner.transaction;
         // With no loaded transaction this case shows nothing and falls through to the break.
         if (transaction != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(dialogOwner);
            String title = dialogOwner.getResources().getString(2131951620);
            AlertDialogParams params = (AlertDialogParams) builder.params;
            params.title = title;
            String positiveText = dialogOwner.getResources().getString(2131951619);
            ConfirmDialogListener positiveListener = new ConfirmDialogListener(dialogOwner, transaction, 0);
            params.positiveButtonText = positiveText;
            params.positiveButtonListener = positiveListener;
            String negativeText = dialogOwner.getResources().getString(2131951617);
            DialogButtonListener2 negativeListener = new DialogButtonListener2(2);
            params.negativeButtonText = negativeText;
            params.negativeButtonListener = negativeListener;
            builder.create().show();
            return;
         }
         break;
      // Reached for action 2 and any other unmatched code; unlike case 1 it does not check the
      // transaction, so the listener may receive null.
      default:
         EditActivity confirmOwner = this.activity;
         Transaction currentTransaction = confirmOwner.transaction;
         AlertDialogBuilder confirmBuilder = new AlertDialogBuilder(confirmOwner);
         String confirmTitle = confirmOwner.getResources().getString(2131952138);
         AlertDialogParams confirmParams = (AlertDialogParams) confirmBuilder.params;
         confirmParams.title = confirmTitle;
         String confirmText = confirmOwner.getResources().getString(2131952084);
         ConfirmDialogListener confirmListener = new ConfirmDialogListener(confirmOwner, currentTransaction, 1);
         confirmParams.positiveButtonText = confirmText;
         confirmParams.positiveButtonListener = confirmListener;
         String cancelText = confirmOwner.getResources().getString(2131951617);
         DialogButtonListener2 cancelListener = new DialogButtonListener2(3);
         confirmParams.negativeButtonText = cancelText;
         confirmParams.negativeButtonListener = cancelListener;
         confirmBuilder.create().show();
      }

   }
}
