package ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import errors.Failures;
import helpers.CurrencyFormatter;
import helpers.DateFormatter;
import layout.LayoutBehavior;

import java.util.Iterator;
import java.util.Set;

/**分发拖拽事件*/
public final class SheetDragCallback extends DateFormatter {

    /**
     * Kind 0 drives a BottomSheetBehavior and kind 1 drives a SideSheetBehavior; each method casts
     * behavior to match.
     */
    public final int kind;
    public final LayoutBehavior behavior;

    public SheetDragCallback(LayoutBehavior behavior, int kind){
        super();
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        switch (kind){
            case 1:
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>)this.behavior;
                // For a side sheet, the horizontal drag range is the sum of the behaviour fields l
                // and o.
                return behavior.l + behavior.o;
            default:
                return super.getViewHorizontalDragRange(child);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (kind){
            case 0:
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>)this.behavior;
                // The vertical drag limit depends on flag I: when it is set, T is used, otherwise
                // G.
                return behavior.I ? behavior.T : behavior.G;
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View child) {
        switch (kind){
            // A bottom sheet never moves sideways, so its left edge stays where it is.
            case 0: return child.getLeft();
            default:
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>)this.behavior;
                return CurrencyFormatter.clamp(
                        left,
                        behavior.a.J(),
                        behavior.a.I());
        }
    }

    @Override
    public final int clampViewPositionVertical(int top, View child) {
        switch (kind){
            case 0:
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>)this.behavior;
                // The top is kept between D() and the vertical drag range, so the sheet cannot be
                // dragged above its top position or past its lowest limit.
                return CurrencyFormatter.clamp(
                        top,
                        behavior.D(),
                        getViewVerticalDragRange());
            // A side sheet never moves vertically, so its top stays where it is.
            default: return child.getTop();
        }
    }

    /**拖拽状态变化时同步sheet的状态*/
    @Override
    public final void onViewDragStateChanged(int newState) {
        switch (kind){
            case 0: {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) this.behavior;
                // Drag state 1 means dragging; the sheet moves to state 1 only when the behaviour
                // allows it through its flag.
                if (newState == 1) {
                    if (behavior.K) {
                        behavior.J(1);
                    }
                }
                break;
            }
            default:
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>)this.behavior;
                if(newState == 1 && behavior.g){
                    behavior.x(1);
                }
        }
    }

    /**视图位置变化时更新*/
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch (kind){
            case 0:
                ((BottomSheetBehavior<?>)this.behavior).z(top);
                break;
            default:
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>)this.behavior;
                // The sheet is held by weak reference and may already be gone, in which case its
                // layout update is skipped.
                View sheet = behavior.q != null ? (View) behavior.q.get() : null;
                if (sheet != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
                    if (marginLayoutParams != null) {
                        behavior.a.x0(
                                marginLayoutParams,
                                changedView.getLeft(),
                                changedView.getRight());
                        // The margins are updated first and then written back so the new edges
                        // take effect.
                        sheet.setLayoutParams(marginLayoutParams);
                    }
                }

                Set<?> callbacks = behavior.v;
                if (!callbacks.isEmpty()) {
                    behavior.a.r(left);
                    Iterator<?> iterator = callbacks.iterator();
                    // If any callback is registered, the first element reached makes the method
                    // throw.
                    if (iterator.hasNext()) {
                        throw Failures.unexpectedElement(iterator);
                    }
                }
        }
    }

    /**松手时根据速度和位置决定视图要停靠的状态*/
    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        switch (kind) {
            case 0:
                int targetState;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) this.behavior;
                // An upward fling goes to state 3, or when flag b is clear, to 3 or 6 depending on
                // whether the top is at or above E.
                if (yVel < 0.0F) {
                    if (behavior.b) {
                        targetState = 3;
                    } else {
                        int currentTop = releasedChild.getTop();
                        // The call's result is not used.
                        System.currentTimeMillis();
                        if (currentTop <= behavior.E) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    }
                } else if (behavior.I && behavior.K(releasedChild, yVel)) {
                    if (!(Math.abs(xVel) < Math.abs(yVel)) || !(yVel > behavior.d)) {
                        int currentTop = releasedChild.getTop();
                        if (currentTop <= (behavior.D() + behavior.T) / 2) {
                            if (behavior.b
                                    || Math.abs(releasedChild.getTop() - behavior.D())
                                    < Math.abs(releasedChild.getTop() - behavior.E)) {
                                targetState = 3;
                            } else {
                                targetState = 6;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                } else if (yVel != 0.0F && !(Math.abs(xVel) > Math.abs(yVel))) {
                    if (!behavior.b
                            && Math.abs(releasedChild.getTop() - behavior.E)
                            < Math.abs(releasedChild.getTop() - behavior.G)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                } else {
                    int currentTop = releasedChild.getTop();
                    if (behavior.b) {
                        if (Math.abs(currentTop - behavior.D) < Math.abs(currentTop - behavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 4;
                        }
                    } else if (currentTop < behavior.E) {
                        // Here the top itself is compared against the distance to G.
                        if (currentTop < Math.abs(currentTop - behavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(currentTop - behavior.E) < Math.abs(currentTop - behavior.G)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                }
                // The third argument is passed as true for both sheet types.
                behavior.L(releasedChild, targetState, true);
                break;
            default:
                SideSheetBehavior<?> behavior2 = (SideSheetBehavior<?>) this.behavior;
                // The side-sheet decision is made by the helper a from the velocity and the
                // released view's position; 3 and 5 are the only outcomes.
                if (behavior2.a.Q(xVel)) {
                    targetState = 3;
                } else {
                    if (behavior2.a.s0(releasedChild, xVel)) {
                        if (behavior2.a.S(xVel, yVel) || behavior2.a.R(releasedChild)) {
                            targetState = 5;
                        } else {
                            targetState = 3;
                        }
                    } else if (xVel == 0.0F || !(Math.abs(xVel) > Math.abs(yVel))) {
                        int currentLeft = releasedChild.getLeft();
                        if (Math.abs(currentLeft - behavior2.a.G()) < Math.abs(currentLeft - behavior2.a.H())) {
                            targetState = 3;
                        } else {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                }
                behavior2.z(releasedChild, targetState, true);
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        switch (kind){
            case 0:
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>)this.behavior;
                // A view is never captured while the sheet is in state 1 or while b0 is set.
                if (behavior.L == 1
                        || behavior.b0) {
                    return false;
                }
                // While the sheet is in state 3 and the same pointer is active, a child view that
                // can still scroll up keeps the gesture, so the sheet is not dragged.
                if (behavior.L == 3
                        && behavior.Z == pointerId) {
                    View scroll = behavior.V != null ? (View) behavior.V.get() : null;
                    if (scroll != null && scroll.canScrollVertically(-1)) {
                        return false;
                    }
                }
                System.currentTimeMillis();
                // Only the sheet view itself is captured; a cleared weak reference captures
                // nothing.
                return behavior.U != null && behavior.U.get() == child;
            default:
                SideSheetBehavior<?> behavior2 = (SideSheetBehavior<?>)this.behavior;
                return behavior2.h != 1
                        && behavior2.p != null
                        && behavior2.p.get() == child;
        }
    }
}
