package compat;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import accessibility.AccessibilityNode;

/**
 * AccessibilityDelegateCompat as the widgets' delegates extend it: node info arrives as an
 * AccessibilityNode, and platformDelegate is the platform's default delegate the compat class
 * calls by default.
 */
public abstract class AccessibilityDelegateBase extends AccessibilityDelegateCompat {

    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    public abstract void onInitializeAccessibilityNodeInfo(View host, AccessibilityNode info);

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        // Rewraps the compat info so subclasses implement only the AccessibilityNode overload.
        // This override replaces the compat default rather than adding to it.
        onInitializeAccessibilityNodeInfo(host, new AccessibilityNode(info.unwrap()));
    }
}
