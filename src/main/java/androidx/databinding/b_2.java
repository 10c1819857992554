package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** DataBindingUtil.inflate under its short name. */
public final class b_2 {
    private b_2() {
    }

    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
