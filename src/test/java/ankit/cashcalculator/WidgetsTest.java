/*
 * Robolectric tests for the app's SheetDialog: each test shows the sheet over a freshly set-up
 * activity, clicks Material's touch_outside view, and checks whether the sheet is still showing.
 * Both helpers idle the main looper after acting, so any work posted by show or dismiss has run
 * before the next step or assertion.
 */
package ankit.cashcalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.widgets.SheetDialog;

/** The app's bottom sheet (ui.widgets.SheetDialog): a tap outside the sheet follows its cancel state. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private SheetDialog shownSheet(boolean cancelable) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SheetDialog dialog = new SheetDialog(host, R.style.BottomSheetDialog);
        dialog.setContentView(new TextView(host));
        dialog.setCancelable(cancelable);
        dialog.show();
        // Runs the tasks queued on the main looper, so work posted during show has run before the
        // caller looks up views or taps.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void tapOutside(SheetDialog dialog) {
        View outside = dialog.findViewById(com.google.android.material.R.id.touch_outside);
        outside.performClick();
        // Lets a dismissal that the click posted finish before isShowing is checked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tapOutsideCancelsOnlyACancelableSheet() {
        SheetDialog fixed = shownSheet(false);
        tapOutside(fixed);
        assertTrue(fixed.isShowing());

        SheetDialog sheet = shownSheet(true);
        tapOutside(sheet);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void tapOutsideKeepsSheetWhenTouchOutsideIsOff() {
        SheetDialog sheet = shownSheet(true);
        // The sheet stays cancelable; only taps outside it stop cancelling.
        sheet.setCanceledOnTouchOutside(false);
        tapOutside(sheet);
        assertTrue(sheet.isShowing());

        // The first tap left this same sheet showing, so it can be tapped again after re-enabling
        // outside cancel.
        sheet.setCanceledOnTouchOutside(true);
        tapOutside(sheet);
        assertFalse(sheet.isShowing());
    }
}
