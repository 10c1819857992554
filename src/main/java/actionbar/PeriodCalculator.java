package actionbar;

import androidx.appcompat.app.ActionBar;

/** The support action bar. */
public class PeriodCalculator {
    public final ActionBar bar;

    public PeriodCalculator(ActionBar bar) {
        this.bar = bar;
    }

    public final void setHomeButtonShown(boolean shown) {
        bar.setDisplayHomeAsUpEnabled(shown);
    }

    public final void setHomeIcon(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
