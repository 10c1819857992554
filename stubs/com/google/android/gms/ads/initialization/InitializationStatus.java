// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each mediation adapter after MobileAds.initialize (none here). */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
