/*
 * Stand-in for the User Messaging Platform consent form callbacks (not served by Maven Central).
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
