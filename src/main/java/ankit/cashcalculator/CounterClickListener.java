/*
 * Steps a row's count field up or down by one when its plus or minus control is tapped; the new
 * text goes back into the same field, which fires the AmountTextWatcher the adapter attached to
 * it.
 */
package ankit.cashcalculator;

import android.view.View;

public final class CounterClickListener implements View.OnClickListener {
    public final int operation;
    public final NoteViewHolder holder;

    public CounterClickListener(NoteViewHolder holder, int operation) {
        this.operation = operation;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Any non-zero operation decrements; the adapter passes 1 for minus and 0 for plus.
        if (operation != 0) {
            String countText = holder.countInput.getText().toString().trim();
            // An empty field counts as 0, so minus gives -1 and plus gives 1.
            if (countText.isEmpty()){
                holder.countInput.setText(Integer.toString(-1));
            }
            else {
                int countAsInt = Integer.parseInt(countText);
                int result = countAsInt-1;
                String correctResult = Integer.toString(result);
                holder.countInput.setText(correctResult);
            }
        } else {
            String countText = holder.countInput.getText().toString();

            if (!countText.isEmpty()){
                int count = Integer.parseInt(countText);
                count += 1;
                holder.countInput.setText(Integer.toString(count));
            }
            else {
                holder.countInput.setText(Integer.toString(1));
            }
        }
    }
}
