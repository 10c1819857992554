package ui.widgets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ViewSupport;
import layout.LayoutBehavior;
import runnables.DeferredTask;
import tasks.PostedTask;

import java.util.WeakHashMap;

/**在下一动画帧让sheet停靠到指定状态的帮助类*/
public final class SheetBackHelper {

    /**
     * The task that is posted; it reads pendingState when it runs.
     */
    public final Runnable settleRunnable;
    public final int kind;
    public final LayoutBehavior behavior;

    public int pendingState;
    public boolean posted;

    public SheetBackHelper(BottomSheetBehavior<?> behavior){
        this.kind = 0;
        this.behavior = behavior;
        this.settleRunnable = new PostedTask(this, 4);
    }
    public SheetBackHelper(SideSheetBehavior<?> behavior){
        this.kind = 1;
        this.behavior = behavior;
        this.settleRunnable = new DeferredTask(this, 27);
    }

    /**记录目标状态，并且只投递一次到下一动画帧执行*/
    public final void postSettle(int state) {
        switch (kind){
            case 0:{
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) this.behavior;
                // Nothing is recorded while the sheet view is absent or has been collected.
                if (behavior.U != null && behavior.U.get() != null) {
                    pendingState = state;
                    if (!posted) {
                        View settleView = (View) behavior.U.get();
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        settleView.postOnAnimation(
                                (Runnable)settleRunnable);
                        // Posted stays true until the task resets it; nothing in this class clears
                        // it.
                        posted = true;
                    }
                }
                break;
            }
            default:{
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) this.behavior;
                if (behavior.p != null && behavior.p.get() != null) {
                    pendingState = state;
                    if (!posted) {
                        View p = (View) behavior.p.get();
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        p.postOnAnimation((Runnable)settleRunnable);
                        posted = true;
                    }
                }
            }
        }

    }
}
