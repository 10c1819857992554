package common;

import android.content.Context;

/** EditActivity's name for the ad gate. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * True unless the stored premium status is 1, as helpers.CurrencyFormatter.canShowBanner
     * decides.
     */
    public static boolean shouldShowAds(Context context) {
        return helpers.CurrencyFormatter.canShowBanner(context);
    }
}
