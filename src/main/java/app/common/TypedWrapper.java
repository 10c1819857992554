package app.common;

import android.content.Intent;

import ankit.cashcalculator.EditActivity;
import ankit.cashcalculator.Transaction;
import ankit.cashcalculator.TransactionActivity;
import ankit.cashcalculator.TransactionListAdapter;

/** Item listener of the transactions list; kind 16 opens the tapped transaction on the edit screen. */
public final class TypedWrapper implements TransactionListAdapter.OnItemClickListener {
    public final TransactionActivity activity;
    public final int kind;

    public TypedWrapper(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(Transaction transaction) {
        if (kind == 16) {
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("EditId", transaction.id);
            activity.startActivity(intent);
        }
    }
}
