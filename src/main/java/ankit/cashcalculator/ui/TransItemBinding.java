/*
 * Binds one trans_item row by mapping four ids into slots and keeping the amount, date, note and
 * type TextViews as fields for TransactionListAdapter.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


import ankit.cashcalculator.R;

/** Binding of trans_item, one row of the transactions list; it has no layout variables. */
public class TransItemBinding extends databinding.PlainBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray(4);

    static {
        VIEWS_WITH_IDS.put(R.id.trans_item_amount, 1);
        VIEWS_WITH_IDS.put(R.id.trans_item_date, 2);
        VIEWS_WITH_IDS.put(R.id.trans_item_note, 3);
        VIEWS_WITH_IDS.put(R.id.trans_item_type, 4);
    }

    public final TextView amountText;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView typeText;

    public TransItemBinding(View root) {
        // A count of 5 gives slot 0 to the root and slots 1 to 4 to the ids above.
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private TransItemBinding(View root, Object[] bindings) {
        super(root);
        amountText = (TextView) bindings[1];
        dateText = (TextView) bindings[2];
        noteText = (TextView) bindings[3];
        typeText = (TextView) bindings[4];
        // Clears the layout tag so that setRootTag can attach this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }
}
