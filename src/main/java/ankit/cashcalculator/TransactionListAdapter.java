/*
 * Shows the saved transactions in a RecyclerView. setItems swaps the list and redraws it,
 * onCreateViewHolder inflates a trans_item row, and onBindViewHolder fills that row with the
 * notes, date, amount and type. Each bound row gets a RowClick that passes the tapped transaction
 * to itemClickListener, which the screen sets.
 */
package ankit.cashcalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ankit.cashcalculator.ui.TransItemBinding;
import format.CurrencyFormatter;
import format.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The transactions screen's list adapter: one trans_item row per saved transaction. */
public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.RowHolder> {

    /** Receives the transaction of a tapped row. */
    public interface OnItemClickListener {
        void onItemClick(Transaction transaction);
    }

    public final TransactionActivity activity;
    /**
     * Starts empty, so the list shows no rows before the first setItems.
     */
    public List<Transaction> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public TransactionListAdapter(TransactionActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list itself and redraws every row; a null list shows zero rows through
     * getItemCount.
     */
    public void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.trans_item, parent, false);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Transaction transaction = items.get(position);
        TransItemBinding binding = holder.binding;
        binding.noteText.setText(transaction.notes);
        // The date field holds epoch milliseconds. It becomes a "yyyy-MM-dd HH:mm:ss" string in
        // the device's default locale and time zone before DateFormatter.localize receives it.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(transaction.date));
        binding.dateText.setText(DateFormatter.localize(activity, dateTime));
        binding.amountText.setText(CurrencyFormatter.formatAmount(transaction.finalAmount, activity));
        // Only the exact value "Paid" counts as paid and is coloured red; any other value, null
        // included, is labelled received and shown in green.
        boolean paid = "Paid".equals(transaction.paidOrReceived);
        binding.typeText.setText(activity.getString(paid ? R.string.trans_paid : R.string.trans_received));
        binding.amountText.setTextColor(activity.getResources().getColor(paid ? R.color.redColor : R.color.greenColor));
        // A new RowClick on each bind ties a recycled row to the transaction it now shows, not to
        // the one it held before.
        binding.getRoot().setOnClickListener(new RowClick(this, transaction));
    }

    /** Holds one row's binding. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TransItemBinding binding;

        public RowHolder(TransItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Passes a row tap to the adapter's item listener. */
    public static final class RowClick implements View.OnClickListener {
        public final TransactionListAdapter adapter;
        public final Transaction transaction;

        public RowClick(TransactionListAdapter adapter, Transaction transaction) {
            this.adapter = adapter;
            this.transaction = transaction;
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until a listener has been set.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(transaction);
            }
        }
    }
}
