/*
 * Touch listener that returns true for every kind, so each touch is consumed and not passed on to
 * the view's other handling.
 */
package ui.widgets;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

    public final int kind;

    public TouchConsumer(int kind){
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind){
            /**消费所有触摸事件*/
            case 0: return true;
            default: return true;
        }
    }
}
