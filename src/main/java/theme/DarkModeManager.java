package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** AppCompatDelegate.setDefaultNightMode under the name SettingsClickListener uses (2 night, 1 day). */
public final class DarkModeManager {
    private DarkModeManager() {
    }

    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
