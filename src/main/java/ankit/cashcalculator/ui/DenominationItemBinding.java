/*
 * Binds one denomination_item row to a CurrencyNote. setNote or setVariable stores the note and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings then writes the formatted
 * denomination and the switch state from that note. No observable fields are tracked, so changes
 * made inside the note appear only after the next setNote or invalidateAll.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ankit.cashcalculator.CurrencyNote;
import ankit.cashcalculator.R;

import com.google.android.material.materialswitch.MaterialSwitch;

/** Binding of denomination_item: one note or coin (its value) and the switch for its "show" flag. */
public class DenominationItemBinding extends ViewDataBinding {
    /** The value text is slot 1 and the switch slot 2; the root row is slot 0. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.denomination_value, 1);
        VIEWS_WITH_IDS.put(R.id.show_switch, 2);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView valueText;
    public final MaterialSwitch showSwitch;
    public CurrencyNote note;

    public DenominationItemBinding(View root, TextView valueText, MaterialSwitch showSwitch, LinearLayout rootLayout) {
        // Zero local field listeners, which matches onFieldChange returning false.
        super((Object) null, root, 0);
        this.valueText = valueText;
        this.showSwitch = showSwitch;
        this.rootLayout = rootLayout;
    }

    /** ViewDataBinding.mapBindings for the mapper. */
    public static Object[] B0(View view, int count, SparseIntArray viewsWithIds) {
        // Passes the given count through; it has to cover slot 0 plus the mapped ids, which is 3
        // for this layout.
        return mapBindings(null, view, count, null, viewsWithIds);
    }

    public void setNote(CurrencyNote note) {
        this.note = note;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CurrencyNote note = this.note;
        // When note is null nothing is written, so the views keep whatever text and checked state
        // they already had.
        if ((flags & 3L) != 0L && note != null) {
            valueText.setText(format.CurrencyFormatter.format(note.denomination, getRoot().getContext()));
            // The switch is checked only when visible equals CurrencyNote.SHOWN; a null or any
            // other value leaves it unchecked.
            showSwitch.setChecked(CurrencyNote.SHOWN.equals(note.visible));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked: any CurrencyNote is taken as the note, and any other
        // value is refused.
        if (value instanceof CurrencyNote) {
            setNote((CurrencyNote) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
