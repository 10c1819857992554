package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A binding of a layout without variables: its views are found once and nothing is rebound. */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(View root) {
        // No binding component, and no observable fields (zero local field ids).
        super((Object) null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending: there are no variables to rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
