package ankit.cashcalculator;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** MainActivity.initAds' AppLovin listener: nothing waits on the SDK being ready. */
public final class InitializationListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
