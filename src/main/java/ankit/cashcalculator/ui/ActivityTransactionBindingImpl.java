/*
 * Binds activity_transaction and its repository variable. setVariable stores the repository and
 * marks dirty bit 1, and invalidateAll sets bit 2. After requestRebind, executeBindings turns
 * either bit into seven TransactionPeriodListener objects of kinds 0 to 6, gives each the
 * repository and sets them as click listeners on the base's views. The listeners are kept in
 * fields and reused across rebinds for as long as the repository stays non-null.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ankit.cashcalculator.R;
import data.TransactionRepository;

/**
 * Binding implementation of activity_transaction: its one variable, {@code repository}, wires the
 * period chips and arrows to TransactionPeriodListener.
 */
public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {
    /** BR id of the layout variable "repository" (BR._all is 0). */
    public static final int BR_REPOSITORY = 1;
    /** Views by id; the slots follow the base constructor's parameters, 0 is the root. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray(14);

    static {
        VIEWS_WITH_IDS.put(R.id.ad_view_container, 1);
        VIEWS_WITH_IDS.put(R.id.trans_chip_all, 2);
        VIEWS_WITH_IDS.put(R.id.trans_balance_text, 3);
        VIEWS_WITH_IDS.put(R.id.trans_chip_day, 4);
        VIEWS_WITH_IDS.put(R.id.trans_chip_month, 5);
        VIEWS_WITH_IDS.put(R.id.trans_next_period, 6);
        VIEWS_WITH_IDS.put(R.id.trans_paid_text, 7);
        VIEWS_WITH_IDS.put(R.id.trans_period_text, 8);
        VIEWS_WITH_IDS.put(R.id.trans_prev_period, 9);
        VIEWS_WITH_IDS.put(R.id.trans_received_text, 10);
        VIEWS_WITH_IDS.put(R.id.trans_list, 11);
        VIEWS_WITH_IDS.put(R.id.toolbar, 12);
        VIEWS_WITH_IDS.put(R.id.trans_chip_week, 13);
        VIEWS_WITH_IDS.put(R.id.trans_chip_year, 14);
    }

    public TransactionRepository repository;
    /**
     * Bit 1 marks a changed repository and bit 2 a full invalidate; executeBindings reads and
     * clears both under the lock. The constructor's invalidateAll replaces the initial value with
     * 2.
     */
    public long dirtyFlags = -1L;
    public TransactionPeriodListener previousListener, allListener, nextListener, yearListener, dayListener, monthListener, weekListener;

    public ActivityTransactionBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (ImageButton) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (ImageButton) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11], (Toolbar) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14]);
        // The root carries the layout tag only until the binding is attached to it.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first binding even if setVariable is never called; while repository is null,
        // that binding clears the seven click listeners.
        invalidateAll();
    }

    /** notifyPropertyChanged for the repository variable. */
    public void o0() {
        notifyPropertyChanged(BR_REPOSITORY);
    }

    /** requestRebind, callable from the activity. */
    public void C0() {
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending repository bit is folded into the full rebind,
            // which executeBindings handles the same way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves this binding unchanged.
        if (variableId != BR_REPOSITORY) {
            return false;
        }
        repository = (TransactionRepository) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of the variable first, then schedules the rebind that updates the
        // listeners.
        o0();
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // For example, flags is 1 after setVariable (1 & 3 = 1) and 2 after invalidateAll, so both
        // pass; only 0 returns early.
        if ((flags & 3L) == 0) {
            return;
        }
        // The base's holder and this repository are the same variable.
        TransactionRepository repo = repository;
        holder = repo;
        TransactionPeriodListener previous = null, all = null, next = null, year = null, day = null, month = null, week = null;
        // With no repository every listener stays null, so the seven views lose their click
        // handlers and the cached listeners are dropped.
        if (repo != null) {
            previous = listener(previousListener, 0, repo);
            all = listener(allListener, 1, repo);
            next = listener(nextListener, 2, repo);
            year = listener(yearListener, 3, repo);
            day = listener(dayListener, 4, repo);
            month = listener(monthListener, 5, repo);
            week = listener(weekListener, 6, repo);
        }
        previousListener = previous;
        allListener = all;
        nextListener = next;
        yearListener = year;
        dayListener = day;
        monthListener = month;
        weekListener = week;
        // Kinds map to views in this order: 0 filterButton, 1 titleText, 2 addButton, 3
        // footerText, 4 amountText, 5 balanceText, 6 emptyText.
        filterButton.setOnClickListener(previous);
        titleText.setOnClickListener(all);
        addButton.setOnClickListener(next);
        footerText.setOnClickListener(year);
        amountText.setOnClickListener(day);
        balanceText.setOnClickListener(month);
        emptyText.setOnClickListener(week);
    }

    /**
     * Reuses the cached listener when there is one, so a rebind with a new repository only
     * repoints holder instead of allocating a new listener; kind is used only when a new listener
     * is created.
     */
    private static TransactionPeriodListener listener(TransactionPeriodListener cached, int kind, TransactionRepository holder) {
        TransactionPeriodListener listener = cached != null ? cached : new TransactionPeriodListener(kind);
        listener.holder = holder;
        return listener;
    }
}
