package helpers;

import android.content.Context;

/** The banner gate: banners show unless the stored premium status is 1 (paid). */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    public static boolean canShowBanner(Context context) {
        // A missing status reads as 0, so banners show until 1 is stored.
        return context.getSharedPreferences("isPremium", Context.MODE_PRIVATE).getInt("premiumStatus", 0) != 1;
    }
}
