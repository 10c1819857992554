package review;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Play Core's answer handler for one review request: it completes the request's task. */
public final class ReviewRequestCallback {
    public final ReviewClient client;
    public final TaskCompletionSource tracked;
    public final TaskCompletionSource source;

    public ReviewRequestCallback(ReviewClient client, TaskCompletionSource tracked, TaskCompletionSource source) {
        this.client = client;
        this.tracked = tracked;
        this.source = source;
    }

    /** The service could not give a review flow: the task fails with its error. */
    public final void onError(Exception e) {
        // Logged only when PlayCore INFO logging is on.
        ReviewClient.logger.log("onError(%s)", e.getMessage());
        // trySetException leaves a task that is already complete unchanged, without throwing.
        source.trySetException(e);
    }
}
