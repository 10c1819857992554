/*
 * Callback run by AmountTextWatcher after a row's count or amount changes.
 */
package ankit.cashcalculator;

public interface AmountChangeListener {
    void onAmountChanged();
}
