/*
 * Base binding that only keeps the twelve views a subclass constructor passes in, in parameter
 * order, and has no variables or dirty flags. Its invalidateAll just requests a rebind, leaving
 * any work to the subclass's executeBindings.
 */
package ankit.cashcalculator.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of TransactionListBinding (a binding with no variables): holds its views in the order its
 * constructor passes them.
 */
public abstract class TransactionBindingBase extends databinding.PlainBinding {
    public final FrameLayout adFrame;
    public final TextView addButton;
    public final TextView amountText;
    public final TextView balanceText;
    public final TextView totalText;
    public final TextView footerText;
    public final ImageButton filterLayout;
    public final TextView filterButton;
    public final ImageButton imageButton;
    public final RecyclerView listView;
    public final TextView footerLayout;
    public final TextView footerAltText;

    /**
     * Views are stored exactly as passed, so callers must supply each parameter's declared type,
     * for example ImageButton for filterLayout and for imageButton.
     */
    public TransactionBindingBase(View root, FrameLayout adFrame, TextView addButton, TextView amountText,
            TextView balanceText, TextView totalText, TextView footerText, ImageButton filterLayout,
            TextView filterButton, ImageButton imageButton, RecyclerView listView, TextView footerLayout,
            TextView footerAltText) {
        super(root);
        this.adFrame = adFrame;
        this.addButton = addButton;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.totalText = totalText;
        this.footerText = footerText;
        this.filterLayout = filterLayout;
        this.filterButton = filterButton;
        this.imageButton = imageButton;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.footerAltText = footerAltText;
    }

    @Override
    public void invalidateAll() {
        // There is no dirty state to set, so invalidating is only a rebind request.
        requestRebind();
    }
}
