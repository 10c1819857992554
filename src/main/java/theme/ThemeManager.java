package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** AppCompatDelegate.setDefaultNightMode under the name MainActivity uses. */
public final class ThemeManager {
    private ThemeManager() {
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
