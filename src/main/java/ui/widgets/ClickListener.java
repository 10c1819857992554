/*
 * Routes clicks for several views by kind, casting target to the type each branch needs. The
 * branches handle a SheetDialog that may cancel on an outside touch, a CountryActivity that saves
 * the picked country and opens MainActivity, an AlertDialog to dismiss, a Function0 to run, and a
 * Toolbar whose action view collapses. Kinds without a branch do nothing.
 */
package ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import ankit.cashcalculator.CountryActivity;
import ankit.cashcalculator.MainActivity;

import com.google.android.material.internal.NavigationMenuItemView;
import com.hbb20.CountryCodePicker;

/**多个控件共用的点击事件回调*/
public final class ClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

            /**处理弹窗外点触消失的回调*/
            case 0:
                final SheetDialog sheet = (SheetDialog)target;
                if (sheet.cancelable && sheet.isShowing()) {
                    // The theme attribute is read only once per sheet; canceledOnTouchOutsideSet
                    // keeps later clicks from reading it again.
                    if (!sheet.canceledOnTouchOutsideSet) {
                        TypedArray a =
                                sheet.getContext()
                                        .obtainStyledAttributes(
                                                new int[] {android.R.attr.windowCloseOnTouchOutside});
                        // The default of true means a theme that lacks the attribute still lets an
                        // outside touch cancel the sheet.
                        sheet.canceledOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        sheet.canceledOnTouchOutsideSet = true;
                    }
                    if (sheet.canceledOnTouchOutside) {
                        sheet.cancel();
                    }
                }
                return;

            case 1:
                final CountryActivity activity = (CountryActivity)target;
                activity.countryPicker.getSelectedCountryCode();
                activity.countryPicker.getSelectedCountryName();
                // Only the name code is kept, and it is the value stored under the country key
                // below.
                activity.countryCode = activity.countryPicker.getSelectedCountryNameCode();
                SharedPreferences preferences = activity.getSharedPreferences("country" ,Context.MODE_PRIVATE );
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("country" ,activity.countryCode);
                // apply writes asynchronously, so the switch to the next activity does not wait on
                // disk.
                editor.apply();
                activity.startActivity(
                        new Intent(activity ,MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return to the picker.
                activity.finish();
                return;

            case 2:
                ((AlertDialog)target).dismiss();
                return;

            case 6:
                ((Function0<?>) target).invoke();
                return;

            case 7:
                ((Toolbar)target).collapseActionView();
                return;
        }

    }
}
