package ankit.cashcalculator;

import java.util.TimerTask;

/**
 * The transactions screen's exit wait (TransactionActivity.finishWithAd). Kind 0 (750 ms, the ad
 * was loaded): take the loading dialog down and show the ad; FullScreenAdCallback kind 2 closes
 * the screen when it is dismissed. Kind 1 (3 s, the ad had not arrived): show it if it came late,
 * else close the screen.
 */
public final class ExitTimerTask extends TimerTask {
    public final TransactionActivity activity;
    public final int kind;

    public ExitTimerTask(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // TimerTask runs on the timer's thread, but the dialog and the ad must be handled on the
        // UI thread.
        activity.runOnUiThread(() -> {
            // The screen may have closed during the wait; if so, nothing is touched.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            // An ad that has arrived, even late, is shown, and closing is left to its dismiss
            // callback.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            } else {
                activity.finish();
            }
        });
    }
}
