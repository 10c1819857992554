package common;

import android.content.Context;

/** EditActivity's names for the ad gate and the lakh/crore wording. */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean shouldShowAds(Context context) {
        return helpers.CurrencyFormatter.canShowBanner(context);
    }

    public static String formatIndianAmount(Context context, double amount, String country, String language, String and) {
        return util.AppUtils.amountInWords(context, amount, country, language, and);
    }
}
