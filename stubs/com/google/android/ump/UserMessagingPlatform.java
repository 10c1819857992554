// Stand-in for Google's User Messaging Platform (UMP, not served here): com.google.android.ump.UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * UMP entry point. The consent service cannot be reached here, so the privacy options form cannot
 * be loaded: the request closes at once, on the main looper, with a FormError, as the real UMP
 * does when it cannot fetch the form.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormDismissedListener.onConsentFormDismissed(
                new FormError(FormError.INTERNET_ERROR, "The privacy options form could not be loaded: no consent service in this build.")));
    }
}
