package data;

import ankit.cashcalculator.AmountChangeListener;
import ankit.cashcalculator.EditActivity;

/**
 * Two roles under one name. Repository, built (20, false): the transaction DAO,
 * read as dao by some tasks and as holder by others (TransactionViewModel sets both). Holder, built
 * (activity, kind): kind 18 is EditActivity's row listener (recalculates the totals), kind 21 only
 * keeps the TransactionActivity for the period listener.
 */
public final class TransactionRepository implements AmountChangeListener {
    public final int kind;
    public final Object activity;
    /**
     * Set from outside; this class never reads dao or holder itself.
     */
    public Object dao;
    public Object holder;

    /** The repository role; the flag is part of the merged constructor and is not read. */
    public TransactionRepository(int kind, boolean flag) {
        this.kind = kind;
        // The repository role has no activity, so onAmountChanged must not see kind 18 here.
        this.activity = null;
    }

    public TransactionRepository(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAmountChanged() {
        // Only kind 18 reacts to amount changes; every other kind ignores them.
        switch (kind) {
            case 18:
                ((EditActivity) activity).recalculateTotals();
                break;
            default:
                break;
        }
    }
}
