// Stand-in for Google's User Messaging Platform (UMP, not served here): com.google.android.ump.ConsentForm.
package com.google.android.ump;

/** A consent form; only its dismissal listener is used by the app. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form was shown and closed by the user. */
        void onConsentFormDismissed(FormError formError);
    }
}
