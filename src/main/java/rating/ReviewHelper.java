package rating;

import review.ReviewClient;

/** Play Core's ReviewManager facade, holding the review client the main screen uses. */
public final class ReviewHelper {
    public final ReviewClient client;

    /**
     * Kept as passed; its service is null without the Play Store.
     */
    public ReviewHelper(ReviewClient client) {
        this.client = client;
    }
}
