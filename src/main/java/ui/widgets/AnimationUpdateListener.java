package ui.widgets;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeBackgroundDrawable;
import shape.ShapeDrawableState;

/**基于ValueAnimator动画值的更新回调*/
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int kind;

    public AnimationUpdateListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kind 0 targets a BottomSheetBehavior and any other kind targets a TextInputLayout; the
        // animated value must be a Float for both casts to work.
        switch (kind){
            /**值变化时更新形状状态并重绘*/
            case 0:
                float elevation = (float)animation.getAnimatedValue();
                ShapeBackgroundDrawable drawable = ((BottomSheetBehavior<?>) target).i;
                // The behaviour may not have a background drawable yet, so a null drawable means
                // the frame is skipped.
                if (drawable != null) {
                    ShapeDrawableState shapeState = drawable.state;
                    // The drawable is marked dirty and redrawn only when the value actually
                    // changes, so repeated frames with the same value cost nothing.
                    if(shapeState.interpolation != elevation){
                        shapeState.interpolation = elevation;
                        drawable.dirty = true;
                        drawable.invalidateSelf();
                    }
                }
                break;

            default:
                ((TextInputLayout)target).v0.k(
                        (float)animation.getAnimatedValue());
                break;
        }

    }
}
