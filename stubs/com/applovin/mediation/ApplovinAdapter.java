// Stand-in for Google's AppLovin mediation adapter (not served here): com.applovin.mediation.ApplovinAdapter, used only as a class literal (network-extras key).
package com.applovin.mediation;

/** Key of the AppLovin network extras in an AdRequest. */
public class ApplovinAdapter {
}
