// Stand-in for Google's User Messaging Platform (UMP, not served here): com.google.android.ump.ConsentInformation.
package com.google.android.ump;

/** The consent state; the app only declares a field of this type. */
public interface ConsentInformation {
}
