/*
 * Binds the summary layout by mapping its view tree into a two-slot array, where the row list
 * takes slot 1 through the id registered below, then keeps that list and tags the root view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


import ankit.cashcalculator.R;

/** Binding of activity_summary: the list that holds one row per year. */
public class ActivitySummaryBinding extends PlainBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.summary_rows, 1);
    }

    public final LinearLayout summaryRows;

    public ActivitySummaryBinding(View view) {
        // The count 2 must be above the highest slot in VIEWS_WITH_IDS, or reading bindings[1]
        // would go out of range.
        this(view, mapBindings(null, view, 2, null, VIEWS_WITH_IDS));
    }

    private ActivitySummaryBinding(View view, Object[] bindings) {
        super(view);
        summaryRows = (LinearLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }
}
