package ankit.cashcalculator;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.TimerTask;

/**
 * The splash screen's timers: kind 0 (after 300 ms) loads the app-open interstitial, kind 1
 * (after 10 s) gives up waiting and opens the main screen. Both run on the timer's thread and
 * hand their work to the UI thread.
 */
public final class TimedTask extends TimerTask {
    public final AppOpenAdActivity activity;
    public final int kind;

    public TimedTask(AppOpenAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The load starts on the UI thread, and AdLoadHandler kind 0 receives the result.
                activity.runOnUiThread(() -> InterstitialAd.load(activity,
                        activity.getResources().getString(R.string.interstitialAdUnit_id),
                        new AdRequest.Builder().build(), new AdLoadHandler(activity, 0)));
                return;
            default:
                activity.runOnUiThread(() -> {
                    // No ad callback came in time: the first path to get here opens MainActivity.
                    if (!activity.destroyed && activity.navigationState == 0) {
                        // The state is set before launching, so any later path sees 1 and does not
                        // start MainActivity again.
                        activity.navigationState = 1;
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // Finishing takes the splash off the back stack, so Back cannot return to
                        // it.
                        activity.finish();
                    }
                });
        }
    }
}
