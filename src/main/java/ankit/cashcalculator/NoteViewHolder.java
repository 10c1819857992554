/*
 * Holds one note row's views, looked up once when the holder is created so each bind can reach
 * them directly.
 */
package ankit.cashcalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteViewHolder extends RecyclerView.ViewHolder {

    public final TextView finalAmountText;
    public final EditText countInput;
    /**
     * Tapping these steps the count through the CounterClickListener instances the adapter sets on
     * each bind.
     */
    public final TextView minusButton, plusButton;
    public final TextView totalText;

    public NoteViewHolder(View itemView) {
        super(itemView);
        totalText = itemView.findViewById(2131362111);
        countInput = itemView.findViewById(2131362388);
        finalAmountText = itemView.findViewById(2131361972);
        plusButton = itemView.findViewById(2131361959);
        minusButton = itemView.findViewById(2131362559);
    }
}
