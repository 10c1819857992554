package ui.widgets;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom sheet: material's BottomSheetDialog, with the sheet's own touch-outside, touch
 * and accessibility listeners (ClickListener kind 0, TouchConsumer, AccessibilityInfoDelegate
 * kind 0) put in the places the real dialog fills; they read the cancel state mirrored here.
 */
public class SheetDialog extends BottomSheetDialog {

    /** Mirrors of the dialog's cancel state (the real fields are not visible outside its package). */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public SheetDialog(Context context) {
        super(context);
    }

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        // The superclass builds the sheet layout here, so the ids below resolve only after this
        // call. Set afterwards, these listeners take the place of any it put on the same views.
        super.setContentView(view);
        findViewById(R.id.touch_outside).setOnClickListener(new ClickListener(this, 0));
        View sheet = findViewById(R.id.design_bottom_sheet);
        ViewCompat.setAccessibilityDelegate(sheet, new AccessibilityInfoDelegate(this, 0));
        sheet.setOnTouchListener(new TouchConsumer(0));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The mirror is updated after super, so the listeners read the value the dialog now holds.
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Cancelling on touch outside implies the dialog is cancelable, so the mirror turns
        // cancelable on too.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Records that touch-outside cancelling was chosen explicitly rather than left at its
        // default.
        canceledOnTouchOutsideSet = true;
    }
}
