/*
 * Callbacks for a sheet's slide start and state changes; subclasses may also override the no-op
 * layout hook.
 */
package ui.widgets;

import android.view.View;

/**sheet状态变化的回调*/
public abstract class SheetCallback {

    public abstract void onSlideStart(View bottomSheet);

    public abstract void onStateChanged(int newState, View bottomSheet);

    /**默认不做处理*/
    public void onLayoutChanged(View bottomSheet) {}
}
