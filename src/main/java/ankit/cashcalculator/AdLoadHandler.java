/*
 * Handles the result of an interstitial ad load for one of two host screens, chosen by mode. With
 * mode 0 the host is an AppOpenAdActivity: on failure it stops that screen's timer and opens
 * MainActivity, and on success it stores the ad, shows the loading dialog and schedules a
 * ShowDialogTask. With any other mode the host is a TransactionActivity, which keeps the loaded
 * ad, or drops it and resets adState on failure. Both paths read and write the host's public
 * fields directly.
 */
package ankit.cashcalculator;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Timer;

public final class AdLoadHandler extends InterstitialAdLoadCallback{
    public final AppCompatActivity host;
    /**
     * Both callbacks branch on this value and cast the host to match, so a host of the wrong class
     * for its mode throws ClassCastException.
     */
    public final int mode;

    public AdLoadHandler(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                AppOpenAdActivity appOpenAdActivity = (AppOpenAdActivity) this.host;

                // When the screen is already marked destroyed, a late failure does nothing.
                if (appOpenAdActivity.destroyed) {
                    return;
                }
                if (appOpenAdActivity.timer != null) {
                    appOpenAdActivity.timer.cancel();
                    // destroyed is set only when a timer exists, so without a timer the screen
                    // stays unmarked.
                    appOpenAdActivity.destroyed = true;
                }
                // navigationState moves from 0 to 1 before MainActivity starts, so only a caller
                // that sees 0 navigates and finishes.
                if (appOpenAdActivity.navigationState == 0) {
                    appOpenAdActivity.navigationState = 1;
                    Intent intent = new Intent(appOpenAdActivity, MainActivity.class);
                    appOpenAdActivity.startActivity(intent);
                    appOpenAdActivity.finish();
                    return;
                }
                return;
            default:
                TransactionActivity transactionActivity = (TransactionActivity) this.host;
                transactionActivity.interstitialAd = null;
                transactionActivity.adState = 0;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.mode) {
            case 0:
                InterstitialAd interstitialAd = obj;
                AppOpenAdActivity appOpenAdActivity = (AppOpenAdActivity) this.host;

                if (appOpenAdActivity.destroyed) {
                    // When the screen is already gone, the ad is not shown; only the loaded ad
                    // gets its callback.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                    return;
                }
                appOpenAdActivity.interstitialAd = interstitialAd;
                InterstitialAd interstitialAd2 = appOpenAdActivity.interstitialAd;
                if (interstitialAd2 != null) {
                    Dialog dialog = appOpenAdActivity.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    // The dialog shows at once, and the task runs 750 ms later on the Timer's own
                    // background thread.
                    new Timer().schedule(new ShowDialogTask(this, 1), 750L);
                }
                appOpenAdActivity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                return;
            default:
                InterstitialAd interstitialAd3 = obj;
                TransactionActivity transactionActivity = (TransactionActivity) this.host;

                transactionActivity.interstitialAd = interstitialAd3;
                // This path passes 2 to FullScreenAdCallback, while the mode 0 path passes 0.
                interstitialAd3.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
        }
    }
}
