package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Play Core's review error: an ApiException carrying the review error status. */
public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        // The error code and message come from the given status.
        super(status);
    }
}
