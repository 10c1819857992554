package ankit.cashcalculator.ui;

import android.view.View;

import databinding.MainBinding;

/** The activity_main binding the mapper builds; the layout has no variables, so nothing rebinds. */
public class ActivityMainBinding extends MainBinding {

    public ActivityMainBinding(View root) {
        super(root);
        // Clears the layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
