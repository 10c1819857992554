// Stand-in for Google's Fyber (DT Exchange) mediation adapter (not served here): com.google.ads.mediation.fyber.FyberMediationAdapter, used only as a class literal (network-extras key).
package com.google.ads.mediation.fyber;

/** Key of the Fyber network extras in an AdRequest. */
public class FyberMediationAdapter {
}
