/*
 * Connects the settings screen layout to a SettingsViewModel by giving each settings row a click
 * listener. The constructor takes views out of the array that mapBindings fills, clears their
 * tags, marks the binding dirty and requests a rebind. executeBindings then takes and clears the
 * dirty bits under a lock. When either of the two low bits was set, it attaches listeners that
 * carry the current view model. Listeners are cached in fields and reused across passes, and every
 * row is detached when the view model is null.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ankit.cashcalculator.R;
import ankit.cashcalculator.SettingsViewModel;

public final class SettingsBinding extends SettingsBindingBase{
    public SettingsClickListener screenOnListener;
    public SettingsClickListener websiteListener;
    public SettingsClickListener dateFormatListener;
    public SettingsClickListener firstDayOfMonthListener;
    public SettingsClickListener datePickerListener;
    public SettingsClickListener firstDayOfWeekListener;
    public SettingsClickListener darkModeListener;
    public SettingsClickListener privacyListener;
    public SettingsClickListener currencyFormatListener;
    /**
     * Bit mask of pending rebinds: -1 early in construction, 0 once nothing is pending;
     * executeBindings reads only the two low bits.
     */
    public long dirtyFlags;
    public final LinearLayout screenOnRow;
    public final LinearLayout dateFormatRow;
    public final LinearLayout datePickerRow;
    public final LinearLayout currencyFormatRow;
    public final LinearLayout firstDayOfMonthRow;
    public final LinearLayout firstDayOfWeekRow;
    public final LinearLayout darkModeRow;
    public final LinearLayout websiteRow;
    /**
     * Maps the ids of these layout views to slots 11 to 16 of the array that mapBindings fills;
     * the constructor also reads slots 0 to 10.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(R.id.mainLayout, 11);
        viewIdMap.put(R.id.darkModeText, 12);
        viewIdMap.put(R.id.dayDescriptionText, 13);
        viewIdMap.put(R.id.datePickerText, 14);
        viewIdMap.put(R.id.dateText, 15);
        viewIdMap.put(R.id.screenOnText, 16);
    }

    public SettingsBinding(View view) {
        // 17 is the array size, one past slot 16, the highest index in viewIdMap.
        this(view, mapBindings(null, view, 17, null, viewIdMap));
    }

    private SettingsBinding(View view, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException; slots 4 and 16 are the two check boxes.
        super(view, (LinearLayout) bindings[10], (CheckBox) bindings[4], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[13], (CheckBox) bindings[16]);
        dirtyFlags = -1L;
        // Each mapped view has its tag cleared, so the layout's binding tags do not stay on the
        // views.
        privacyRow.setTag(null);
        darkModeCheckBox.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        dateFormatRow = (LinearLayout) bindings[1];
        dateFormatRow.setTag(null);
        currencyFormatRow = (LinearLayout) bindings[2];
        currencyFormatRow.setTag(null);
        darkModeRow = (LinearLayout) bindings[3];
        darkModeRow.setTag(null);
        datePickerRow = (LinearLayout) bindings[5];
        datePickerRow.setTag(null);
        firstDayOfMonthRow = (LinearLayout) bindings[6];
        firstDayOfMonthRow.setTag(null);
        firstDayOfWeekRow = (LinearLayout) bindings[7];
        firstDayOfWeekRow.setTag(null);
        screenOnRow = (LinearLayout) bindings[8];
        screenOnRow.setTag(null);
        websiteRow = (LinearLayout) bindings[9];
        websiteRow.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Only bit 1 (value 2) is set, which passes the mask of 3 in executeBindings, so the
            // first pass wires the rows; if viewModel is still null then, every row gets a null
            // listener.
            this.dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it during construction.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set early in construction.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by another thread while listeners
            // are being wired survive for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = viewModel;
        // With flags 2 this gives 2 and the wiring runs; a value such as 4 alone gives 0 and
        // leaves every listener untouched.
        long changed = j & 3L;
        SettingsClickListener screenOnClick;
        SettingsClickListener websiteClick;
        SettingsClickListener dateFormatClick;
        SettingsClickListener firstDayOfMonthClick;
        SettingsClickListener datePickerClick;
        SettingsClickListener firstDayOfWeekClick;
        SettingsClickListener darkModeClick;
        SettingsClickListener privacyClick;
        SettingsClickListener currencyFormatClick;
        // Listeners are created once and rebound to the current view model
        if (changed != 0L && settingsViewModel != null) {
            screenOnClick = screenOnListener;
            if (screenOnClick == null) {
                // The number given to each new listener picks its branch in
                // SettingsClickListener.onClick; 8 is not a named case there and falls to the
                // default branch, which toggles the screen-on preference.
                screenOnClick = new SettingsClickListener(8);
                screenOnListener = screenOnClick;
            }
            screenOnClick.settings = settingsViewModel;
            websiteClick = websiteListener;
            if (websiteClick == null) {
                websiteClick = new SettingsClickListener(0);
                websiteListener = websiteClick;
            }
            websiteClick.settings = settingsViewModel;
            dateFormatClick = dateFormatListener;
            if (dateFormatClick == null) {
                dateFormatClick = new SettingsClickListener(1);
                dateFormatListener = dateFormatClick;
            }
            dateFormatClick.settings = settingsViewModel;
            firstDayOfMonthClick = firstDayOfMonthListener;
            if (firstDayOfMonthClick == null) {
                firstDayOfMonthClick = new SettingsClickListener(2);
                firstDayOfMonthListener = firstDayOfMonthClick;
            }
            firstDayOfMonthClick.settings = settingsViewModel;
            datePickerClick = datePickerListener;
            if (datePickerClick == null) {
                datePickerClick = new SettingsClickListener(3);
                datePickerListener = datePickerClick;
            }
            datePickerClick.settings = settingsViewModel;
            firstDayOfWeekClick = firstDayOfWeekListener;
            if (firstDayOfWeekClick == null) {
                firstDayOfWeekClick = new SettingsClickListener(4);
                firstDayOfWeekListener = firstDayOfWeekClick;
            }
            firstDayOfWeekClick.settings = settingsViewModel;
            darkModeClick = darkModeListener;
            if (darkModeClick == null) {
                darkModeClick = new SettingsClickListener(5);
                darkModeListener = darkModeClick;
            }
            darkModeClick.settings = settingsViewModel;
            privacyClick = privacyListener;
            if (privacyClick == null) {
                privacyClick = new SettingsClickListener(6);
                privacyListener = privacyClick;
            }
            privacyClick.settings = settingsViewModel;
            currencyFormatClick = currencyFormatListener;
            if (currencyFormatClick == null) {
                currencyFormatClick = new SettingsClickListener(7);
                currencyFormatListener = currencyFormatClick;
            }
            currencyFormatClick.settings = settingsViewModel;
        } else {
            // With no view model every listener is null, so the calls below detach the rows rather
            // than leave handlers holding an old view model.
            screenOnClick = null;
            websiteClick = null;
            dateFormatClick = null;
            firstDayOfMonthClick = null;
            datePickerClick = null;
            firstDayOfWeekClick = null;
            darkModeClick = null;
            privacyClick = null;
            currencyFormatClick = null;
        }
        if (changed != 0L) {
            privacyRow.setOnClickListener(privacyClick);
            // The same darkModeClick object serves the check box and its row, so a tap on either
            // runs action 5 and toggles dark mode once.
            darkModeCheckBox.setOnClickListener(darkModeClick);
            dateFormatRow.setOnClickListener(dateFormatClick);
            currencyFormatRow.setOnClickListener(currencyFormatClick);
            darkModeRow.setOnClickListener(darkModeClick);
            datePickerRow.setOnClickListener(datePickerClick);
            firstDayOfMonthRow.setOnClickListener(firstDayOfMonthClick);
            firstDayOfWeekRow.setOnClickListener(firstDayOfWeekClick);
            screenOnRow.setOnClickListener(screenOnClick);
            websiteRow.setOnClickListener(websiteClick);
        }
    }

}
