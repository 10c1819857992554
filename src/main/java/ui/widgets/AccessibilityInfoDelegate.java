/*
 * Fills in accessibility data for several widgets, choosing the behaviour by kind and casting
 * target to the matching type: kind 0 a SheetDialog, 1 a MaterialButtonToggleGroup, 3 a
 * CheckableImageButton, and any other value a NavigationMenuItemView. Each node branch first lets
 * platformDelegate populate the platform node and then overrides fields on it. For kind 0 the
 * dismiss action advertised on the node is carried out by performAccessibilityAction, and for kind
 * 3 events also carry the button's checked state.
 */
package ui.widgets;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityNode;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import compat.AccessibilityDelegateBase;

public final class AccessibilityInfoDelegate extends AccessibilityDelegateBase {

    /**
     * Selects the branch in every override; it must agree with the runtime type of target, or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AccessibilityInfoDelegate(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNode info) {
        switch (kind){

            /**可取消时添加dismiss无障碍操作*/
            case 0:
                AccessibilityNodeInfo node = info.nodeInfo;
                // Platform defaults are filled in first, so the settings below overwrite them
                // rather than being overwritten.
                platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
                if (((SheetDialog)target).cancelable) {
                    // performAccessibilityAction treats this same action id as a cancel request
                    // for kind 0.
                    info.addAction(1048576);
                    node.setDismissable(true);
                } else {
                    node.setDismissable(false);
                }
                return;

            case 1:
                AccessibilityNodeInfo nodeInfo = info.nodeInfo;
                platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                int itemIndex;
                if (host instanceof MaterialButton) {
                    itemIndex = -1;
                    // The index counts only earlier children that are MaterialButtons for which
                    // are visible, so hidden buttons do not shift positions; a host that is not
                    // found gets -1.
                    int visibleItemIndex = 0;
                    // Example: with children [visible button A, GONE button B, host], A raises the
                    // count to 1, B is skipped, and host gets index 1.
                    for (int i = 0; i < ((MaterialButtonToggleGroup)target).getChildCount(); i++) {
                        if (((MaterialButtonToggleGroup)target).getChildAt(i) == host) {
                            itemIndex = visibleItemIndex;
                            break;
                        }
                        if (((MaterialButtonToggleGroup)target).getChildAt(i) instanceof MaterialButton
                                && ((MaterialButtonToggleGroup)target).getChildAt(i).getVisibility() != View.GONE) {
                            visibleItemIndex++;
                        }
                    }
                } else {
                    itemIndex = -1;
                }
                // The group is reported as a single row, with the button's position as its column
                // and its checked state as the item's selected flag.
                nodeInfo.setCollectionItemInfo(
                        AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                /* rowIndex= */ 0,
                                /* rowSpan= */ 1,
                                /* columnIndex= */ itemIndex,
                                /* columnSpan= */ 1,
                                /* heading= */ false,
                                (((MaterialButton) host)).isChecked()));
                return;

            case 3:
                nodeInfo = info.nodeInfo;
                platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.setCheckable(
                        (((CheckableImageButton)target)).isCheckable());
                nodeInfo.setChecked(
                        (((CheckableImageButton)target)).isChecked());
                return;

            default:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)target;
                nodeInfo = info.nodeInfo;
                platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // Only checkability is copied from the menu item; the checked flag stays as the
                // platform set it.
                nodeInfo.setCheckable(navigationMenuItemView.getItemData().isCheckable());
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only kind 0 intercepts an action, and only while the sheet is cancelable; every other
        // case falls through to the base handling.
        if ((kind == 0) && action == 1048576) {
            SheetDialog dialog = (SheetDialog)target;
            if (dialog.cancelable) {
                dialog.cancel();
                // Returning true reports the action as handled, so the base class is not
                // consulted.
                return true;
            }
        }
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Kind 3 also stamps the checked state on events, so announcements agree with the node
        // info.
        if (kind == 3) {
            event.setChecked(
                    (((CheckableImageButton)target)).isChecked());
        }
    }
}
