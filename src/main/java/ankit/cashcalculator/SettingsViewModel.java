package ankit.cashcalculator;

/** The settings layout's variable: the screen the row listeners work on. */
public class SettingsViewModel {
    public final SettingsActivity activity;

    /**
     * Holds the settings screen so the layout's row listeners can call back into it.
     */
    public SettingsViewModel(SettingsActivity activity) {
        this.activity = activity;
    }
}
