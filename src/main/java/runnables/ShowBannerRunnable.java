package runnables;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ankit.cashcalculator.R;
import ankit.cashcalculator.TransactionActivity;

/**
 * Posted to the transactions screen's ad container once it is laid out (kind 19): puts an
 * adaptive banner the container's width into it and loads it, as EditActivity does inline.
 */
public final class ShowBannerRunnable implements Runnable {
    public final TransactionActivity activity;
    public final int kind;

    public ShowBannerRunnable(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewGroup container = activity.binding.adContainer;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = container.getWidth();
        // The container's width is 0 until it has been measured, so the full screen width stands
        // in.
        if (width == 0f) {
            width = metrics.widthPixels;
        }
        AdView adView = new AdView(activity);
        // The adaptive size takes dp. For example, 1080 px at density 2.625 gives 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / metrics.density)));
        adView.setAdUnitId(activity.getResources().getString(R.string.adaptive_banner_ad_unit_id));
        activity.adView = adView;
        // Clearing first keeps a second run from stacking two banners in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
