package Q2;

import androidx.appcompat.app.ActionBar;

/** The support action bar under its short names. */
public final class v0_2 extends actionbar.PeriodCalculator {
    public v0_2(ActionBar bar) {
        super(bar);
    }

    public void m0(boolean shown) {
        setHomeButtonShown(shown);
    }

    public void n0(int resId) {
        setHomeIcon(resId);
    }
}
