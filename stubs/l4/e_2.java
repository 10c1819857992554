// Stand-in for a Google mediation adapter's interstitial wrapper (obfuscated l4.e of an adapter
// library, not served here). Only FullScreenAdCallback's adapter branch names it; no app path
// creates one.
package l4;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** The adapter's logger (f), log tag (d), SDK callback (c) and loaded ad (e). */
public class e_2 {
    public AdapterLogger f = new AdapterLogger();
    public String d;
    public MediationInterstitialAdCallback c;
    public Object e;

    /** The adapter's debug logger. */
    public static class AdapterLogger {
        public void c(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
