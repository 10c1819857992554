/*
 * Shows a list of NoteRow entries in a RecyclerView. Each bind writes the row's count, amount and
 * face value into a NoteViewHolder and attaches plus and minus click listeners and an
 * AmountTextWatcher; those write edits back into the row and call the shared AmountChangeListener.
 * The watchers reach back into this adapter for items, context, listener and the editPending flag.
 */
package ankit.cashcalculator;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import format.CurrencyFormatter;

public final class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Set only in onCreateViewHolder and used by CurrencyFormatter when binding, which
     * RecyclerView always does after creating a holder.
     */
    public Context context;
    public View contentView;
    public final LayoutInflater inflater;
    public ArrayList items = new ArrayList();
    public final AmountChangeListener listener;
    /**
     * Shared by all rows' watchers: set on each text change, cleared when the change is
     * recomputed.
     */
    public boolean editPending = false;


    public TransactionAdapter(BaseActivity activity,
                       ArrayList items,
                       AmountChangeListener listener){
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = inflater.inflate(2131558447, parent, false);

        TextView textView;
        context = parent.getContext();
        // The context is cast to Activity, so the RecyclerView must sit in an Activity or this
        // throws ClassCastException.
        View rootView = ((Activity) context).getWindow().getDecorView();
        contentView = rootView.findViewById(android.R.id.content);
        textView = contentView.findViewById(2131362612);

        return new NoteViewHolder(v);
    }


    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final int getItemViewType(int position){
        // Each position is its own view type, so RecyclerView only recycles a holder into the
        // position it was made for.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int positionHolder){

        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;

        if(items != null){
            NoteRow itemSelected = (NoteRow) items.get(positionHolder);
            final double totalAmount = itemSelected.totalAmount;
            final int noOfNotes = itemSelected.noOfNotes;
            final double[] finalAmount = {itemSelected.finalAmount};


            // A count of 0 shows both fields blank rather than 0 or a zero amount.
            if(noOfNotes == 0){
                noteViewHolder.finalAmountText.setText("");
                noteViewHolder.countInput.setText("");
            }
            else {
                noteViewHolder.countInput.setText(Integer.toString(noOfNotes));
                String result = CurrencyFormatter.format(finalAmount[0], context);
                noteViewHolder.finalAmountText.setText(result);
            }


            String correctString = CurrencyFormatter.format(totalAmount, context);
            noteViewHolder.totalText.setText(correctString);

            CounterClickListener plusCallTask = new CounterClickListener(noteViewHolder, 0);
            noteViewHolder.plusButton.setOnClickListener(plusCallTask);

            CounterClickListener minusCallTask = new CounterClickListener(noteViewHolder, 1);
            noteViewHolder.minusButton.setOnClickListener(minusCallTask);

            AmountTextWatcher textWatcher = new AmountTextWatcher(this, totalAmount, noteViewHolder, itemSelected, positionHolder);
            noteViewHolder.countInput.addTextChangedListener(textWatcher);
        }

    }


    @Override
    public final int getItemCount(){
        if(items != null) {
            return items.size();
        }
        return 0;
    }

}
