/*
 * Asks the review service for an in-app review for the callback client's package on whatever
 * thread runs this task.
 */
package service;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewRequestCallback;

/** Play Core's review request, run on the review service's worker thread. */
public final class RequestReviewTask implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource tracked;
    public final TaskCompletionSource source;
    public final ReviewRequestCallback callback;

    public RequestReviewTask(ReviewService service, TaskCompletionSource tracked, TaskCompletionSource source, ReviewRequestCallback callback) {
        this.service = service;
        this.tracked = tracked;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A RuntimeException from the service call is logged with the package name and handed to
        // source, so the task built from it fails with that exception instead of the throw
        // escaping run().
        try {
            service.requestInAppReview(callback.client.packageName, callback);
        } catch (RuntimeException e) {
            review.ReviewClient.logger.log("error requesting in-app review for %s", callback.client.packageName);
            // trySetException leaves source unchanged if it has already completed, so a late
            // failure cannot overwrite a result.
            source.trySetException(e);
        }
    }
}
