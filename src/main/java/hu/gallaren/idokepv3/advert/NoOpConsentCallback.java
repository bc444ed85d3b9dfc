/*
 * Dismissal listener for the consent form that ignores both the dismissal and any error it
 * reports.
 */
package hu.gallaren.idokepv3.advert;

public final class NoOpConsentCallback implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(com.google.android.ump.FormError error) {
    }
}
