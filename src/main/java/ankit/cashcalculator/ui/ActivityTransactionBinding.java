/*
 * Holds direct references to the views of the transaction screen, so activity code can reach them
 * without looking them up. The one constructor takes every view from its caller and stores each
 * one under a layout-style field name. It then stores the same objects again under the role names
 * the activity reads, so several pairs of fields point at one view.
 */
package ankit.cashcalculator.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import data.TransactionRepository;

public abstract class ActivityTransactionBinding extends ViewDataBinding {
    public final FrameLayout containerFrame;
    public final TextView amountText;
    public final TextView balanceText;
    public final ImageButton addButton;
    public final TextView dateText;
    public final TextView rangeText;
    public final ImageButton filterButton;
    public final TextView totalText;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Not set by the constructor, so it stays null until some caller assigns it.
     */
    public TransactionRepository holder;
    // The names TransactionActivity reads: the root view, and the views above under their
    // screen roles (balanceText is the month chip; the balance figure is subtitleText).
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final TextView dayChip, weekChip, monthChip, yearChip, allChip;
    public final TextView periodText, receivedText, paidText;
    public final ImageButton clearDateFilter, dateFilterIcon;

    public ActivityTransactionBinding(View view, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageButton imageButton, TextView textView5, TextView textView6, ImageButton imageButton2, TextView textView7, RecyclerView recyclerView, Toolbar toolbar, TextView textView8, TextView textView9) {
        // Passes no binding component and a count of zero observable fields, so this base watches
        // no data of its own.
        super((Object) null, view, 0);
        containerFrame = frameLayout;
        titleText = textView;
        subtitleText = textView2;
        amountText = textView3;
        balanceText = textView4;
        addButton = imageButton;
        dateText = textView5;
        rangeText = textView6;
        filterButton = imageButton2;
        totalText = textView7;
        listView = recyclerView;
        this.toolbar = toolbar;
        emptyText = textView8;
        footerText = textView9;
        // From here on each view is stored a second time: textView3 becomes both amountText and
        // dayChip, and textView4 both balanceText and monthChip, so a change made through either
        // field shows on the same view.
        adContainer = frameLayout;
        this.recyclerView = recyclerView;
        dayChip = textView3;
        weekChip = textView8;
        monthChip = textView4;
        yearChip = textView9;
        allChip = textView;
        periodText = textView6;
        receivedText = textView7;
        paidText = textView5;
        clearDateFilter = imageButton2;
        dateFilterIcon = imageButton;
    }
}
