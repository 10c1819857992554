/*
 * Binds the transaction list layout as a concrete TransactionBindingBase with no bound variables.
 * The constructor maps the layout's views into a 16-slot array, passes twelve of them to the base
 * class, marks the binding dirty and requests a rebind; executeBindings only clears the flags.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ankit.cashcalculator.R;

public final class TransactionListBinding extends TransactionBindingBase {
    public long dirtyFlags;
    /**
     * Maps layout ids to slots 1 to 15; the constructor reads slot 0 as the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.addButton, 2);
        viewIdMap.put(R.id.footerLayout, 3);
        viewIdMap.put(R.id.footerText, 4);
        viewIdMap.put(R.id.footerAltText, 5);
        viewIdMap.put(R.id.dateRangeLayout, 6);
        viewIdMap.put(2131362444, 7);
        viewIdMap.put(R.id.filterButton, 8);
        viewIdMap.put(R.id.filterLayout, 9);
        viewIdMap.put(R.id.listView, 10);
        viewIdMap.put(R.id.infoLayout, 11);
        viewIdMap.put(R.id.totalText, 12);
        viewIdMap.put(R.id.balanceText, 13);
        viewIdMap.put(R.id.amountText, 14);
        viewIdMap.put(R.id.adFrame, 15);
    }

    public TransactionListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdMap));
    }

    private TransactionListBinding(View view, Object[] bindings) {
        // The casts must match the layout's view types or construction throws ClassCastException;
        // slots 7 and 9 are the image buttons.
        super(view, (FrameLayout) bindings[15], (TextView) bindings[2], (TextView) bindings[14],
                (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[4],
                (ImageButton) bindings[9], (TextView) bindings[8], (ImageButton) bindings[7],
                (RecyclerView) bindings[10], (TextView) bindings[3], (TextView) bindings[5]);
        dirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
            // Set to 1 so hasPendingBindings reports true until the first executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the flags and leaves the views as
            // they are.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
