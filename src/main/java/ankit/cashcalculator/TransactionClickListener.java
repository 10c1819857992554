package ankit.cashcalculator;

import android.content.Intent;

/** Item listener of the transactions list; kind 16 opens the tapped transaction on the edit screen. */
public final class TransactionClickListener implements TransactionListAdapter.OnItemClickListener {
    public final TransactionActivity activity;
    public final int kind;

    public TransactionClickListener(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(Transaction transaction) {
        // Every other kind ignores the tap.
        if (kind == 16) {
            Intent intent = new Intent(activity, EditActivity.class);
            // The intent carries only the row's _id, not the row itself.
            intent.putExtra("EditId", transaction.id);
            activity.startActivity(intent);
        }
    }
}
