// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): com.google.android.gms.ads.rewarded.RewardedAd.
package com.google.android.gms.ads.rewarded;

/** A rewarded ad; the app only declares a field of this type and no ad is ever served here. */
public abstract class RewardedAd {
}
