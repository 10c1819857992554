/*
 * Hands every list a LiveData source emits to the activity's transaction adapter. The operation
 * tag picks a switch branch, but every branch, including default, does the same: cast the value to
 * List and pass it to setItems, so each tag yields the same result.
 */
package ankit.cashcalculator;

import androidx.lifecycle.Observer;

import java.util.List;

/** LiveData observer that passes each emitted list to the activity's adapter. */
public final class TransactionListObserver implements Observer {
    /**
     * Kept only to choose a switch branch; no branch reads it otherwise.
     */
    public final int operation;
    /**
     * Read on every emission, so its transactionAdapter must already be set when the first value
     * arrives.
     */
    public final TransactionActivity activity;

    public TransactionListObserver(TransactionActivity activity, int operation) {
        this.operation = operation;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (operation) {
            case 0: {
                // A value that is not a List throws ClassCastException; null passes the cast and
                // goes to setItems as null.
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 1: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 2: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 3: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 4: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 5: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 6: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 7: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            case 8: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
            default: {
                final List list = (List) value;
                activity.transactionAdapter.setItems(list);
                return;
            }
        }
    }
}
