/*
 * Cancels its SheetDialog when the sheet reports state 5; slide starts and all other states are
 * ignored.
 */
package ui.widgets;

import android.view.View;

public final class DialogSheetCallback extends SheetCallback {

    public final SheetDialog dialog;

    public DialogSheetCallback(SheetDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(int newState, View bottomSheet) {
        if (newState == 5) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlideStart(View bottomSheet) {

    }

}
