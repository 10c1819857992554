package ankit.cashcalculator;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Settings' privacy options form closed; a form that could not be shown is logged. */
public final class PrivacyFormListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A null error means the form was shown and closed normally.
        if (formError != null) {
            Log.w("PrivacyFormListener", formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
