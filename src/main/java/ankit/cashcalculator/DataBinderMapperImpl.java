/*
 * Resolves a data-binding class for an inflated layout. A layout resource id is first mapped
 * through LAYOUT_IDS to a local index from 1 to 7. b() then requires the root view's tag to equal
 * the expected "layout/<name>_0" string before building the matching binding, and throws when the
 * tag is missing or differs. c() handles arrays of root views but only validates the tag and never
 * builds a binding. collectDependencies() lists the base-adapters mapper as its single dependency.
 */
package ankit.cashcalculator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import ankit.cashcalculator.ui.ActivityBackupRestoreBinding;
import ankit.cashcalculator.ui.ActivityMainBinding;
import ankit.cashcalculator.ui.SettingsBinding;
import databinding.ActivitySummaryBinding;
import databinding.ActivityTransactionBinding;
import ankit.cashcalculator.ui.DenominationItemBinding;
import ankit.cashcalculator.ui.TransItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends databinding.LayoutBinderMapper {

    private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSETTINGS = 3;
    private static final int LAYOUT_ACTIVITYSUMMARY = 4;
    private static final int LAYOUT_ACTIVITYTRANSACTION = 5;
    private static final int LAYOUT_DENOMINATIONITEM = 6;
    private static final int LAYOUT_TRANSITEM = 7;

    /**
     * Keys are layout resource ids and values are the local indexes; SparseIntArray.get returns 0
     * for an absent key, which the > 0 checks below treat as an unknown layout.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

    static {
        LAYOUT_IDS.put(2131558429, LAYOUT_ACTIVITYBACKUPRESTORE);
        LAYOUT_IDS.put(2131558435, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(2131558436, LAYOUT_ACTIVITYSETTINGS);
        LAYOUT_IDS.put(2131558437, LAYOUT_ACTIVITYSUMMARY);
        LAYOUT_IDS.put(2131558438, LAYOUT_ACTIVITYTRANSACTION);
        LAYOUT_IDS.put(2131558450, LAYOUT_DENOMINATIONITEM);
        LAYOUT_IDS.put(2131558582, LAYOUT_TRANSITEM);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout variant; a missing tag throws a RuntimeException rather
            // than yielding null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_backup_restore_0".equals(tag)) {
                        return new ActivityBackupRestoreBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_summary_0".equals(tag)) {
                        return new ActivitySummaryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_transaction_0".equals(tag)) {
                        return new ActivityTransactionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/denomination_item_0".equals(tag)) {
                        // This binding is built inline rather than by a single constructor call:
                        // the three array slots are cast to LinearLayout (0), TextView (1) and
                        // MaterialSwitch (2), so a different view type in any slot throws
                        // ClassCastException.
                        Object[] boundViews = DenominationItemBinding.B0(view, 3, DenominationItemBinding.VIEWS_WITH_IDS);
                        DenominationItemBinding binding = new DenominationItemBinding(view,
                                (TextView) boundViews[1], (MaterialSwitch) boundViews[2], (LinearLayout) boundViews[0]);
                        // Dirty flags are first set to all ones. The root's layout tag is then
                        // cleared and the binding is stored on the view under a keyed tag. Finally
                        // the flags are reset to 2 inside a lock on the binding, and
                        // requestRebind() asks for the first bind.
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362099, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for denomination_item is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/trans_item_0".equals(tag)) {
                        return new TransItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for trans_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is absent from LAYOUT_IDS.
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // An empty array yields null before any lookup, so views[0] below is never read out of
        // bounds.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even when the tag is present this returns null, so every input yields null from this
        // method.
        return null;
    }
}
