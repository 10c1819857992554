package ankit.cashcalculator;

/**
 * Owner of the main screen's rewarded-ad callbacks (FullScreenAdCallback kind 1): the main screen
 * whose rewardedAd and dialog those callbacks clear.
 */
public final class MainActivityHolder {
    public final MainActivity activity;

    /**
     * Holds the screen so its callbacks can reach its fields.
     */
    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
