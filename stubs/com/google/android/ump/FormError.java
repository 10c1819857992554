// Stand-in for Google's User Messaging Platform (UMP, not served here): com.google.android.ump.FormError.
package com.google.android.ump;

/** Why a consent form could not be loaded or shown. */
public class FormError {
    /** FormError.ErrorCode.INTERNET_ERROR of the real UMP. */
    public static final int INTERNET_ERROR = 2;

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
