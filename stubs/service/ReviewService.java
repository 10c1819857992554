// Stand-in for the Play Store's in-app review service (Play Core's bound "AppReviewService"). There
// is no Play Store here: review.ReviewClient only makes one when the Play Store app is installed,
// and if it ever is, every request is answered with the Play Store's "not found" error.
package service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.common.api.Status;

import review.ReviewException;
import review.ReviewRequestCallback;

/** The connection to the Play Store's review service, with the worker thread requests run on. */
public class ReviewService {
    private final Context context;
    private Handler handler;

    public ReviewService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The handler of the service's own worker thread, made on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppReviewService", 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Asks the Play Store for a review flow; the stand-in cannot reach it and reports that. */
    public void requestInAppReview(String packageName, ReviewRequestCallback callback) {
        callback.onError(new ReviewException(new Status(-1, "Review Error(-1): The Play Store app is not available to " + packageName)));
    }
}
