package ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import action.ActionCallback;

import ankit.cashcalculator.CountryActivity;
import ankit.cashcalculator.MainActivity;

import com.google.android.material.datepicker.k_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.hbb20.CountryCodePicker;

import dialog.AlertDialogController;

import input.ClearableInput;

import menu.MenuItemData;

import navigation.NavigationAdapter;
import navigation.NavigationPresenter;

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
                // Outside-touch cancelling applies only while the dialog is cancelable and
                // showing.
                final SheetDialog sheet = (SheetDialog)target;
                if (sheet.cancelable && sheet.isShowing()) {
                    // The theme attribute is read once and cached, with a default of true when the
                    // theme does not set it.
                    if (!sheet.canceledOnTouchOutsideSet) {
                        TypedArray a =
                                sheet.getContext()
                                        .obtainStyledAttributes(
                                                new int[] {android.R.attr.windowCloseOnTouchOutside});
                        sheet.canceledOnTouchOutside = a.getBoolean(0, true);
                        // A TypedArray must be recycled once it has been read.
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
                activity.countryCode = activity.countryPicker.getSelectedCountryNameCode();
                // The chosen country code is saved before MainActivity starts, so the next screen
                // can read it.
                SharedPreferences preferences = activity.getSharedPreferences("country" ,Context.MODE_PRIVATE );
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("country" ,activity.countryCode);
                editor.apply();
                activity.startActivity(
                        new Intent(activity ,MainActivity.class));
                // Finishing the activity removes the country screen from the back stack.
                activity.finish();
                return;

            case 2:
                ((AlertDialog)target).dismiss();
                return;

            case 3:
                {
                    k_2 datePicker = (k_2) target;
                    // Switches between modes 1 and 2; any other mode is left unchanged.
                    if (datePicker.e == 2) {
                        datePicker.h(1);
                    } else if (datePicker.e == 1) {
                        datePicker.h(2);
                    }
                    return;
                }

            case 4:
                AlertDialogController helper = (AlertDialogController) target;
                Message m = null;
                if (v == helper.primaryButton && helper.primaryMessage != null) {
                    // A copy of the stored message is sent each time, so the template itself stays
                    // reusable for later clicks.
                    m = Message.obtain(helper.primaryMessage);
                } else if (v == helper.secondaryButton && helper.secondaryMessage != null) {
                    m = Message.obtain(helper.secondaryMessage);
                } else if (v == helper.tertiaryButton && helper.tertiaryMessage != null) {
                    m = Message.obtain(helper.tertiaryMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Message 1 is always sent after the button message, whether or not a button
                // message was configured.
                helper.handler.obtainMessage(1, helper.dialogInterface).sendToTarget();
                return;

            /** NavigationMenuPresenter 点击导航item回调*/
            case 5:
                NavigationMenuItemView itemView = (NavigationMenuItemView) v;
                NavigationPresenter presenter = (NavigationPresenter) target;

                NavigationAdapter menuAdapter = presenter.adapter;
                if (menuAdapter != null) {
                    // Adapter updates are paused while the item action runs and resumed
                    // afterwards, with a null check both times.
                    menuAdapter.updateSuspended = true;
                }

                boolean tryToCollapse;
                MenuItemData menuItemImpl = itemView.getItemData();
                tryToCollapse = presenter.menu.performItemAction(menuItemImpl, presenter, 0);
                // The adapter's checked item changes only when the item exists, is checkable and
                // the action ran, and only then is the menu view refreshed.
                if (menuItemImpl != null && menuItemImpl.isCheckable() && tryToCollapse) {
                    presenter.adapter.setCheckedItem(menuItemImpl);
                    tryToCollapse = true;
                } else {
                    tryToCollapse = false;
                }

                menuAdapter = presenter.adapter;
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = false;
                }
                if (tryToCollapse) {
                    presenter.updateMenuView();
                }
                break;

            case 6:
                ((ActionCallback)target).invoke();
                return;

            case 7:
                MenuItemData item = ((Toolbar)target).M != null ?
                        ((Toolbar)target).M.expandedItem : null;
                if (item != null) {
                    item.collapseActionView();
                }
                return;

            case 8:
                ((ClearableInput)target).textView.setText("");
                return;
            default:
                int pickerFlag = CountryCodePicker.E0;
                final CountryCodePicker picker = (CountryCodePicker) target;

                /**启用时才响应点击；L决定是否传入当前选中的国家代码*/
                if (picker.i0) {
                    if (picker.L) {
                        picker.e(picker.getSelectedCountryNameCode());
                    } else {
                        picker.e(null);
                    }
                }
        }

    }
}
