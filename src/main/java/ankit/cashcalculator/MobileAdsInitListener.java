/*
 * Stores an owner and a kind tag when built; onInitializationComplete reads neither of them nor
 * the status, so the end of ads initialization starts no work for any kind.
 */
package ankit.cashcalculator;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** MobileAds.initialize listener; kind 1 is MainActivity.initAds, where nothing waits on it. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final Object owner;
    public final int kind;

    public MobileAdsInitListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
