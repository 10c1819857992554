package ankit.cashcalculator;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** ViewModelProvider under the name MainActivity uses. */
public class ModelProvider extends ViewModelProvider {
    /**
     * The view models live as long as the owner's store.
     */
    public ModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
