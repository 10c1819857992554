// Stand-in for Google's Vungle (Liftoff) mediation adapter (not served here): com.vungle.mediation.VungleInterstitialAdapter, used only as a class literal (network-extras key).
package com.vungle.mediation;

/** Key of the Vungle network extras in an AdRequest. */
public class VungleInterstitialAdapter {
}
