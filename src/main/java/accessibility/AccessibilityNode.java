package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** AccessibilityNodeInfoCompat with the wrapped platform node as a public field. */
public class AccessibilityNode extends AccessibilityNodeInfoCompat {

    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNode(AccessibilityNodeInfo nodeInfo) {
        super(nodeInfo);
        // This is the same platform node the compat superclass wraps, exposed so callers can make
        // platform calls directly.
        this.nodeInfo = nodeInfo;
    }
}
