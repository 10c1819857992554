/*
 * Recomputes a note row when its count field is edited: the typed count times the row's face value
 * becomes the row's amount, which is formatted into the amount field and stored in the row along
 * with the count. onTextChanged and afterTextChanged share the adapter's editPending flag, so the
 * work runs only after a text change was reported. Each change ends with a call to the adapter's
 * listener so totals can be refreshed.
 */
package ankit.cashcalculator;

import android.text.Editable;
import android.text.TextWatcher;

import format.CurrencyFormatter;

public final class AmountTextWatcher implements TextWatcher {
    public final TransactionAdapter adapter;
    public final double rate;
    public final NoteViewHolder holder;
    public final NoteRow entry;

    public AmountTextWatcher(TransactionAdapter adapter, double rate, NoteViewHolder holder, NoteRow entry, int position) {
        this.adapter = adapter;
        this.rate = rate;
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignored
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Set on every change; afterTextChanged clears it before recomputing, so one edit is
        // handled once.
        adapter.editPending = true;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        NoteViewHolder holder = this.holder;
        TransactionAdapter adapter = this.adapter;
        // A rebound field keeps the watchers of its earlier rows, so the row and its face value
        // are those the holder shows now.
        NoteRow entry = (NoteRow) adapter.items.get(holder.getAbsoluteAdapterPosition());
        // The flag lives on the adapter, so it is shared by every row's watcher.
        if (adapter.editPending) {
            adapter.editPending = false;
            try {
                double rate = entry.totalAmount;
                String amtAsString = s.toString();
                // Empty or non-numeric text throws here and lands in the catch below.
                double countAsDouble = Double.parseDouble(amtAsString);
                // Example: face value 500 and text "3" give 1500.0.
                double finalAmount = Double.valueOf(rate * countAsDouble);

                String correctResult =  CurrencyFormatter.format(finalAmount, adapter.context);
                holder.finalAmountText.setText(correctResult);

                entry.finalAmount = finalAmount;
                for (int i = 0; i <= holder.getAbsoluteAdapterPosition(); i++) {
                    if (i == holder.getAbsoluteAdapterPosition()){
                        String text = s.toString();

                        int number = Integer.parseInt(text);
                        entry.noOfNotes = s.toString().isEmpty() ? 0 : number;

                        adapter.listener.onAmountChanged();
                        return;
                    }
                    else {
                        String text = s.toString();

                        int number = Integer.parseInt(text);
                        entry.noOfNotes = s.toString().isEmpty() ? 0 : number;
                        adapter.listener.onAmountChanged();
                    }
                }

            } catch (NumberFormatException e) {
                // The amount field is blanked rather than left showing a stale value.
                holder.finalAmountText.setText("");
                for (int i = 0; i <= holder.getAbsoluteAdapterPosition(); i++) {
                    holder.getAbsoluteAdapterPosition();
                }
                // The count and the amount fall back to 0, so the totals leave the row out.
                entry.noOfNotes = 0;
                entry.finalAmount = 0;
                adapter.listener.onAmountChanged();
            }
        }
    }
}
