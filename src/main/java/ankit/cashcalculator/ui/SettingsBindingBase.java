/*
 * Holds the settings layout's views and its SettingsViewModel variable. setViewModel and
 * setVariable store the model and set dirty bit 1, invalidateAll sets bit 2, and both paths then
 * request a rebind. The dirty flags live in the subclass SettingsBinding, which this class reaches
 * by casting itself.
 */
package ankit.cashcalculator.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ankit.cashcalculator.SettingsViewModel;

/** Base of the activity_settings binding: the views SettingsBinding hands on and its one variable. */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout privacyRow;
    public final CheckBox darkModeCheckBox;
    public final TextView datePickerText;
    public final TextView dateText;
    public final TextView dayDescriptionText;
    public final CheckBox screenOnCheckBox;
    public SettingsViewModel viewModel;

    protected SettingsBindingBase(View root, LinearLayout privacyRow, CheckBox darkModeCheckBox, TextView datePickerText,
                                  TextView dateText, TextView dayDescriptionText, CheckBox screenOnCheckBox) {
        super((Object) null, root, 0);
        this.privacyRow = privacyRow;
        this.darkModeCheckBox = darkModeCheckBox;
        this.datePickerText = datePickerText;
        this.dateText = dateText;
        this.dayDescriptionText = dayDescriptionText;
        this.screenOnCheckBox = screenOnCheckBox;
    }

    /** Sets the variable and marks its bit (1) for the next rebind. */
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            ((SettingsBinding) this).dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            ((SettingsBinding) this).dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored; only the value's type decides whether it is accepted.
        if (value instanceof SettingsViewModel) {
            setViewModel((SettingsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never cause a rebind.
        return false;
    }
}
