package ankit.cashcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * End of the main screen's in-app review request. A granted request stamps "rateDialogTime" (the
 * time MainActivity counts the 20 days from); a failed one (no Play Store) is only logged, so the
 * request is tried again on the next start.
 */
public final class ReviewCompleteListener implements OnCompleteListener<Object> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // The file and the key share the name "rateDialogTime"; MainActivity must read the
            // same pair.
            SharedPreferences.Editor editor = activity.getSharedPreferences("rateDialogTime", Context.MODE_PRIVATE).edit();
            editor.putLong("rateDialogTime", System.currentTimeMillis());
            // apply() writes to disk in the background, while reads see the new time at once.
            editor.apply();
        } else {
            Exception e = task.getException();
            Log.w("ReviewCompleteListener", "in-app review not available: " + (e == null ? "" : e.getMessage()));
        }
    }
}
