package databinding;

import android.view.View;

import ankit.cashcalculator.ui.ActivityTransactionBindingImpl;

/** The activity_transaction binding the mapper builds from the inflated root. */
public class ActivityTransactionBinding extends ActivityTransactionBindingImpl {
    public ActivityTransactionBinding(View root) {
        // Fifteen slots, which must cover every index VIEWS_WITH_IDS maps to.
        super(root, mapBindings(null, root, 15, null, VIEWS_WITH_IDS));
    }
}
