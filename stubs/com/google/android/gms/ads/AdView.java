// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view. No ad service is reachable here, so a load never fills it: the view stays empty
 * (the app sets no AdListener, so nobody hears the no-fill).
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests a banner; none is served, the view stays empty. */
    public void loadAd(AdRequest adRequest) {
        removeAllViews();
    }

    /**
     * Does nothing here, while the real AdView pauses its ad processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
