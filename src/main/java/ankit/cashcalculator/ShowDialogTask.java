package ankit.cashcalculator;

import java.util.TimerTask;

/**
 * Runs 750 ms after the splash's app-open ad arrived (kind 1): takes the loading dialog down and
 * shows the ad, unless the splash is gone by then.
 */
public final class ShowDialogTask extends TimerTask {
    public final AdLoadHandler handler;
    public final int kind;

    public ShowDialogTask(AdLoadHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // run() is called on the timer's thread, so all dialog and ad work is posted to the UI
        // thread.
        AppOpenAdActivity activity = (AppOpenAdActivity) handler.host;
        activity.runOnUiThread(() -> {
            // The splash can be destroyed during the 750 ms wait. In that case neither the dialog
            // nor the ad is touched.
            if (activity.destroyed) {
                return;
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
        });
    }
}
