/*
 * A ViewModelProvider bound to the given owner's store, so each view model it returns lives as
 * long as that owner.
 */
package ankit.cashcalculator;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** ViewModelProvider under the name EditActivity uses. */
public class CurrencyDatabaseHolder extends ViewModelProvider {
    public CurrencyDatabaseHolder(ViewModelStoreOwner owner) {
        super(owner);
    }
}
