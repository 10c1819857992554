/*
 * Keeps two static tables keyed by the same review error codes, -1, -2 and -100. messages holds
 * the advice text for each code and names holds its constant name. Both tables are filled once,
 * when the class loads.
 */
package errors;

import java.util.HashMap;

/** Play Core's review error codes: the message and the ReviewErrorCode constant name of each. */
public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
    }

    /**
     * No instances are made; only the static maps are used.
     */
    private ReviewErrors() {
    }
}
