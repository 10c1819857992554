package ankit.cashcalculator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * MainActivity's row listener (a count changed: recalculate the totals), also the callback of its
 * imagePickerLauncher, which nothing launches.
 */
public final class ActivityResultCallbackListener implements ActivityResultCallback<ActivityResult>, AmountChangeListener {
    public final MainActivity activity;

    public ActivityResultCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }

    @Override
    public final void onAmountChanged() {
        // This runs on each count change, so the totals follow the rows' counts.
        activity.recalculate();
    }
}
